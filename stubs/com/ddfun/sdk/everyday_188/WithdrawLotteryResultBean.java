// Stand-in for the ddfun task SDK's sudoku lottery result (outside code): the drawn cell and reward.
package com.ddfun.sdk.everyday_188;

public class WithdrawLotteryResultBean {
    public int id;
    public String reward;
}
