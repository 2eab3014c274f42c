/*
 * Plain holder for one calendar cell: a date string, a position, and flags for today, recorded and
 * not-current-month; only today and record can change after construction.
 */
package flc.ast.bean;

/**
 * 日历中的一格
 */
public class MyCalendarBean {

    private String date;
    private int position;
    private boolean today;
    private boolean record;
    /**
     * notCurrentMont is fixed at construction because it has no setter.
     */
    private boolean notCurrentMont;

    public MyCalendarBean(String date, int position, boolean today, boolean record, boolean notCurrentMont) {
        this.date = date;
        this.position = position;
        this.today = today;
        this.record = record;
        this.notCurrentMont = notCurrentMont;
    }

    public String getDate() {
        return date;
    }

    public boolean isToday() {
        return today;
    }

    public void setToday(boolean today) {
        this.today = today;
    }

    public boolean isRecord() {
        return record;
    }

    public void setRecord(boolean record) {
        this.record = record;
    }

    public boolean isNotCurrentMont() {
        return notCurrentMont;
    }
}
