/*
 * Callback for a send click that passes all of its data packed in one Android Bundle.
 */
package com.zenvirix.woyaojiu.imp;

import android.os.Bundle;

public interface OnSendClickListener {
    void onSendClick(Bundle bundle);
}
