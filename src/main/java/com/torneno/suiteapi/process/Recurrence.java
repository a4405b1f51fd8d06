/*
 * Describes how a recurring schedule repeats and when it stops: a RecurringInterval, an End rule,
 * and a time zone given either as an id or as an expression. End records which of three ending
 * styles applies, along with an occurrence count, an end expression, and separate deprecated end
 * date and time values and expressions. Each deprecated date or time setter rebuilds
 * endDateTimeExpr from all four of those values through TimerTimeZoneTransformation.
 */
package com.torneno.suiteapi.process;

import com.torneno.process.xmltransformation.TimerTimeZoneTransformation;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class Recurrence implements Serializable {

	private RecurringInterval _recurringInterval;
	private End _end;
	private String timeZoneId;	
    private String timeZoneIdExpr;
	
	public Recurrence() {
	}
	
	public End getEnd() {
		return _end;
	}
	public void setEnd(End end_) {
		_end = end_;
	}
	
	public RecurringInterval getRecurringInterval() {
		return _recurringInterval;
	}
	public void setRecurringInterval(RecurringInterval recurringInterval_) {
		_recurringInterval = recurringInterval_;
	}

	public static class End implements Serializable {
		public static final int END_ON_OCCURRENCE = 0; 
		public static final int END_ON_TIME = 1;      
		public static final int END_ON_EXPRESSION = 2;
		
		/**
		 * -1 matches none of the END_ON_* constants, so a default End has no ending style until
		 * setEndType or the int constructor sets one.
		 */
		private int _endType = -1;
		private Integer _numOccurrences;
		private Time _endTime;
		private Date _endDate;		
		private String _endTimeExpr;
        private String _endDateExpr;	
        private String _endExpression;
        private String endDateTimeExpr;

		public End() {
		}
		
		public End(int endType_) throws IllegalArgumentException  {
			setEndType(endType_);
		}
		
		public String getEndDateTimeExpr() {
			return endDateTimeExpr;
		}

		/**
		 * A value set here directly is replaced the next time any deprecated end date or time
		 * setter runs.
		 */
		public void setEndDateTimeExpr(String endDateTimeExpr) {
			this.endDateTimeExpr = endDateTimeExpr;
		}

		// Combines the separate end date and time values into endDateTimeExpr
		private void toSingleDateTimeExpression(){
			// Reads all four date and time fields together, so a value from one setter is combined
			// with whatever the others hold at that moment, including nulls.
			String endDateTimeExpr = TimerTimeZoneTransformation.toSingleDateTimeExpression(_endDate, _endDateExpr, _endTime, _endTimeExpr);

			this.setEndDateTimeExpr(endDateTimeExpr);
		}
		
		@Deprecated
		public Time getEndTime() {
			return _endTime;
		}
		
		public Integer getNumOccurrences() {
			return _numOccurrences;
		}
		public void setNumOccurrences(Integer numOccurrences_) {		
			// A null count is ignored and keeps any earlier count. Zero or a negative value
			// throws, so 3 is stored but 0 is rejected.
			if (numOccurrences_ != null) {
				if (numOccurrences_.intValue() <= 0) {
					throw new IllegalArgumentException("Number of occurances <" + numOccurrences_ + ">can't be less than" + "1");
				}
				_numOccurrences = numOccurrences_;
			}
		}

		@Deprecated
		public void setEndTime(Timestamp endTime_) {
			// A null Timestamp is ignored rather than clearing the end time. Otherwise its
			// millisecond value is wrapped in a java.sql.Time and passed to the Time overload,
			// which rebuilds endDateTimeExpr.
			if (endTime_ != null) {
				setEndTime(new Time(endTime_.getTime()));
			}
		}

		@Deprecated
		public void setEndTime(Time endTime_) {
			_endTime = endTime_;
			toSingleDateTimeExpression();
		}
		
		public String getEndExpression() {
			return _endExpression;
		}
		public void setEndExpression(String endExpression_) {
			_endExpression = endExpression_;
		}
		
		public int getEndType() {
			return _endType;
		}
		public void setEndType(int endType_) {
			_endType = endType_;
		}

		@Deprecated
		public Date getEndDate() {
			return _endDate;
		}
		
		@Deprecated
		public void setEndDate(Timestamp endDate_) {
			if (endDate_ != null) {
				setEndDate(new Date(endDate_.getTime()));
			}
		}
		
		@Deprecated
		public void setEndDate(Date endDate_) {
			_endDate = endDate_;
			toSingleDateTimeExpression();
		}
		
		@Deprecated
		public String getEndDateExpr() {
			return _endDateExpr;
		}
		
		@Deprecated
		public void setEndDateExpr(String endDateExpr_) {
			_endDateExpr = endDateExpr_;
			toSingleDateTimeExpression();
		}				

		@Deprecated
		public String getEndTimeExpr() {
			return _endTimeExpr;
		}
		
		@Deprecated
		public void setEndTimeExpr(String endTimeExpr_) {
			_endTimeExpr = endTimeExpr_;
			toSingleDateTimeExpression();
		}
	}

	public String getTimeZoneId() {
		return timeZoneId;
	}

	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public String getTimeZoneIdExpr() {
		return timeZoneIdExpr;
	}

	public void setTimeZoneIdExpr(String timeZoneIdExpr) {
		this.timeZoneIdExpr = timeZoneIdExpr;
	}
}
