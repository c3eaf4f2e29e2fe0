/*
 * Plain holder for one pass-through push message. It is Serializable so GetuiIntentService can put
 * it into an Intent extra for DiaLogActivity.
 */
package com.zenvirix.woyaojiu.utils.getui;

import java.io.Serializable;

/**
 * 透传消息的内容:标题、内容和类型(-1为强制下线)
 */
public class PushModel implements Serializable {
    private String title;
    private String content;
    /**
     * Kept as the text received, not parsed into a number.
     */
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
