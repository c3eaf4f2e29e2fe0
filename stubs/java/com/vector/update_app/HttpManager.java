// Stand-in for the update-app library's HTTP contract (com.vector.update_app), which no registry
// serves. The app hands in its own implementation (UpdateAppHttpUtil); the update dialog calls it
// on a background thread to fetch the new version's file.
package com.vector.update_app;

import java.io.File;
import java.io.IOException;

public interface HttpManager {
    /**
     * Fetches url into target (its folder exists), blocking until done.
     */
    void download(String url, File target) throws IOException;
}
