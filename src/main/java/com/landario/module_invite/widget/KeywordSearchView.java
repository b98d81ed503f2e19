/*
 * Builds a horizontal search bar in code: a single-line number field that takes the remaining
 * width, and a red text button beside it. Tapping the button and pressing the keyboard's search
 * action both end in search(), which passes the field's trimmed text to the one registered
 * listener. With no listener set, a search does nothing. The host registers the listener through
 * setOnKeywordSearchListener and can empty the field with clearKeyword, which does not start a
 * search.
 */
package com.landario.module_invite.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landario.module_invite.R;

/**
 * Search bar of the disciple list: a number field and a search button. The button, or the
 * keyboard's search key, reports the trimmed keyword to the listener.
 */
public class KeywordSearchView extends LinearLayout {

    public final EditText keywordInput;
    public final TextView searchButton;
    public OnKeywordSearchListener listener;

    public KeywordSearchView(Context context) {
        this(context, null);
    }

    public KeywordSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        keywordInput = new EditText(context);
        keywordInput.setHint(R.string.invite_search_hint);
        keywordInput.setTextSize(14);
        keywordInput.setSingleLine(true);
        // The number keyboard is requested, and the IME option below turns its action key into a
        // search key that onEditorAction handles.
        keywordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setOnEditorActionListener(this::onEditorAction);
        // Width 0 with weight 1 lets the field take all the space the button leaves.
        addView(keywordInput, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        searchButton = new TextView(context);
        searchButton.setText(R.string.invite_search);
        searchButton.setGravity(Gravity.CENTER);
        searchButton.setTextColor(context.getResources().getColor(R.color.invite_red, null));
        searchButton.setOnClickListener(v -> search());
        addView(searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // 12 dp of side padding converted to pixels; at density 2.0 this is 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        searchButton.setPadding(padding, 0, padding, 0);
    }

    /**
     * Returns true to consume only the search action; any other action id goes on to the default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    public void search() {
        if (listener != null) {
            listener.onSearch(keywordInput.getText().toString().trim());
        }
    }

    public void setOnKeywordSearchListener(OnKeywordSearchListener listener) {
        this.listener = listener;
    }

    public void clearKeyword() {
        keywordInput.setText("");
    }

    public interface OnKeywordSearchListener {
        void onSearch(String keyword);
    }
}
