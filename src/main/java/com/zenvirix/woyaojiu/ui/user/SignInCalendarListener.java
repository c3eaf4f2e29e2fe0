/*
 * Reacts to a month change in the sign-in calendar by setting the activity's month range and then
 * either reusing cached records or loading them from the server.
 */
package com.zenvirix.woyaojiu.ui.user;

import com.sch.calendar.a.a_2;
import com.sch.calendar.b.b_2;

class SignInCalendarListener implements b_2 {
    final SignInListActivity activity;

    SignInCalendarListener(SignInListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 selectedDate) {
        // A null selection is ignored and leaves the current range unchanged.
        if (selectedDate == null) {
            return;
        }
        int year = selectedDate.c();
        // The month passed on is b() plus one, so a value of 0 gives 1.
        int month = selectedDate.b() + 1;
        activity.updateMonthRange(year, month);
        // updateMonthRange has just reset monthStart, which keys monthRecordMap. Months already
        // fetched are served from the map, and only unseen months trigger loadRecords.
        if (activity.monthRecordMap.containsKey(activity.monthStart)) {
            activity.calendarAdapter.a(activity.monthRecordMap.get(activity.monthStart));
            activity.calendarAdapter.b();
        } else {
            activity.loadRecords();
        }
    }
}
