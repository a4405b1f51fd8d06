/*
 * Holds a time interval as six optional numeric parts, years down to minutes, plus six optional
 * expression strings. Each numeric part passes through CalendarUtils.verifyInterval when set,
 * while the expression strings are stored as given. toXML writes only the numeric parts, one
 * element per non-null part, and the expression strings are never written.
 */
package com.torneno.suiteapi.process;

import com.torneno.suiteapi.common.XMLable;

import java.io.Serializable;

/**
 * An interval of time, given in years, months, weeks, days, hours and minutes.
 */
public class Interval implements XMLable, Serializable {

    /**
     * Numeric parts may stay null, and toXML treats a null part as absent.
     */
    private Long _yearInterval;

    private Long _monthInterval;

    private Long _weekInterval;

    private Long _dayInterval;

    private Long _hourInterval;

    private Long _minInterval;

    /**
     * Expression strings skip verifyInterval and have no effect on toXML output.
     */
    private String _yearIntervalExpr;

    private String _monthIntervalExpr;

    private String _weekIntervalExpr;

    private String _dayIntervalExpr;

    private String _hourIntervalExpr;

    private String _minIntervalExpr;

    public Interval() {
    }

    public Long getDayInterval() {
        return _dayInterval;
    }

    public void setDayInterval(Long dayInterval_) {
        // The field holds whatever verifyInterval returns for the argument, not necessarily the
        // argument itself; every numeric setter below works the same way.
        _dayInterval = CalendarUtils.verifyInterval(dayInterval_);
    }

    public Long getHourInterval() {
        return _hourInterval;
    }

    public void setHourInterval(Long hourInterval_) {
        _hourInterval = CalendarUtils.verifyInterval(hourInterval_);
    }

    public Long getMinInterval() {
        return _minInterval;
    }

    public void setMinInterval(Long minInterval_) {
        _minInterval = CalendarUtils.verifyInterval(minInterval_);
    }

    public Long getMonthInterval() {
        return _monthInterval;
    }

    public void setMonthInterval(Long monthInterval_) {
        _monthInterval = CalendarUtils.verifyInterval(monthInterval_);
    }

    public Long getWeekInterval() {
        return _weekInterval;
    }

    public void setWeekInterval(Long weekInterval_) {
        _weekInterval = CalendarUtils.verifyInterval(weekInterval_);
    }

    public Long getYearInterval() {
        return _yearInterval;
    }

    public void setYearInterval(Long yearInterval_) {
        _yearInterval = CalendarUtils.verifyInterval(yearInterval_);
    }

    public String getDayIntervalExpr() {
        return _dayIntervalExpr;
    }

    public void setDayIntervalExpr(String dayIntervalExpr_) {
        _dayIntervalExpr = dayIntervalExpr_;
    }

    public String getHourIntervalExpr() {
        return _hourIntervalExpr;
    }

    public void setHourIntervalExpr(String hourIntervalExpr_) {
        _hourIntervalExpr = hourIntervalExpr_;
    }

    public String getMinIntervalExpr() {
        return _minIntervalExpr;
    }

    public void setMinIntervalExpr(String minIntervalExpr_) {
        _minIntervalExpr = minIntervalExpr_;
    }

    public String getMonthIntervalExpr() {
        return _monthIntervalExpr;
    }

    public void setMonthIntervalExpr(String monthIntervalExpr_) {
        _monthIntervalExpr = monthIntervalExpr_;
    }

    public String getWeekIntervalExpr() {
        return _weekIntervalExpr;
    }

    public void setWeekIntervalExpr(String weekIntervalExpr_) {
        _weekIntervalExpr = weekIntervalExpr_;
    }

    public String getYearIntervalExpr() {
        return _yearIntervalExpr;
    }

    public void setYearIntervalExpr(String yearIntervalExpr_) {
        _yearIntervalExpr = yearIntervalExpr_;
    }

    /**
     * Renders into a new buffer through toXML(StringBuffer) and returns the text.
     */
    public String toXML() {
        StringBuffer buffer = new StringBuffer();
        toXML(buffer);
        return buffer.toString();
    }

    /**
     * Writes the parts from smallest to largest unit, minutes first and years last, each as an
     * element named for its unit. With only days 2 and hours 4 set, the output is an interval
     * element holding an hours element with 4 and then a days element with 2. With nothing set,
     * the output is an empty interval element.
     */
    public void toXML(StringBuffer buffer_) {
        buffer_.append("<interval>");

        if (_minInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "mins", _minInterval.toString(), false);
        }

        if (_hourInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "hours", _hourInterval.toString(), false);
        }

        if (_dayInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "days", _dayInterval.toString(), false);
        }

        if (_weekInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "weeks", _weekInterval.toString(), false);
        }

        if (_monthInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "months", _monthInterval.toString(), false);
        }

        if (_yearInterval != null) {
            XMLBuilderUtils.addSimpleElement(buffer_, "years", _yearInterval.toString(), false);
        }

        buffer_.append("</interval>");
    }
}
