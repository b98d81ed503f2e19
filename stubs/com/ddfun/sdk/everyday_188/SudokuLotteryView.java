// Stand-in for the ddfun task SDK's sudoku lottery view (outside code): nine cells with their
// amounts; startLottery lights the drawn cell and reports when the run is over.
package com.ddfun.sdk.everyday_188;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.List;

import app.net.RequestCallback;

public class SudokuLotteryView extends GridLayout {
    public String balanceSub = "";

    public SudokuLotteryView(Context context) {
        super(context);
        setColumnCount(3);
    }

    public SudokuLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    public void setData(String unit, List<Float> cells) {
        removeAllViews();
        for (Float amount : cells) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(24, 24, 24, 24);
            cell.setText(amount + unit);
            addView(cell);
        }
    }

    public void setBalanceSub(String balanceSub) {
        this.balanceSub = balanceSub;
    }

    public void startLottery(int id, RequestCallback callback) {
        if (id >= 0 && id < getChildCount()) {
            getChildAt(id).setBackgroundColor(Color.parseColor("#FFFFD54F"));
        }
        postDelayed(() -> callback.onResponse(new JSONObject()), 800L);
    }
}
