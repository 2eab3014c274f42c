/*
 * Pairs a month label with its calendar cells; both are fixed by the constructor, and the list
 * reference is kept as passed.
 */
package flc.ast.bean;

import java.util.List;

/**
 * 一个月的打卡记录
 */
public class MySignInRecordBean {

    private String month;
    private List<MyCalendarBean> days;

    public MySignInRecordBean(String month, List<MyCalendarBean> days) {
        this.month = month;
        this.days = days;
    }

    public String getMonth() {
        return month;
    }

    public List<MyCalendarBean> getDays() {
        return days;
    }
}
