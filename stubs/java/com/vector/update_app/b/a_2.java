// Stand-in for the update-app library's error handler (com.vector.update_app.b), which no registry
// serves: a failed download or install is handed to it.
package com.vector.update_app.b;

public interface a_2 {
    void onException(Exception e);
}
