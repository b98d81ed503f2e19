// Stand-in for the ddfun task SDK's daily sign box bean (outside code): sign-ins needed and done.
package com.ddfun.sdk.daily_sign;

public class DailySignBoxBean {
    public int day;
    public int require_amount;
    public int complete_amount;
    public boolean opened;
}
