// Stand-in for the calendar library's month-changed listener (com.sch.calendar.b), which no registry
// serves: told the month the calendar now shows.
package com.sch.calendar.b;

import com.sch.calendar.a.a_2;

public interface b_2 {
    void a(a_2 month);
}
