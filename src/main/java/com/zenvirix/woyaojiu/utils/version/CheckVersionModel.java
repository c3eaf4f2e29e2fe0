/*
 * Holds the version-check reply fields as strings and builds them from a JSON response text.
 * parseJson reads the nested result object into a new instance, and convertToVersionModel then
 * returns a separate copy of those fields typed as HHVersionImp. The getters and setters read and
 * write the fields directly, with no checks.
 */
package com.zenvirix.woyaojiu.utils.version;

import android.text.TextUtils;

import com.albetia.hhbaseutils.StringUtils;
import com.albetia.hhbaseutils.imp.HHVersionImp;
import com.albetia.hhbaseutils.model.HHVersionConvertImp;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckVersionModel implements HHVersionConvertImp {
    private String version_num;
    private String version_name;
    private String update_time;
    private String update_content;
    private String itunes_url;
    private String is_must_update;

    /**
     * Returns null when the text is empty, when it has no non-empty result entry, or when it fails
     * to parse as the outer object. The result value is read as a string and parsed again, so it
     * can be a nested object or a JSON-encoded string. If that inner parse fails, the instance
     * created just before it is still returned, with every field null.
     */
    public static CheckVersionModel parseJson(String jsonString) {
        CheckVersionModel model = null;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject object = new JSONObject(jsonString);
                String result = object.optString("result");
                if (!TextUtils.isEmpty(result)) {
                    model = new CheckVersionModel();
                    object = new JSONObject(result);
                    // optString gives an empty string, not null, for a missing key, and that value
                    // is what reaches StringUtils.convertValue.
                    model.setVersion_num(StringUtils.convertValue(object.optString("version_num")));
                    model.setVersion_name(StringUtils.convertValue(object.optString("version_name")));
                    model.setUpdate_content(StringUtils.convertValue(object.optString("update_content")));
                    model.setItunes_url(StringUtils.convertValue(object.optString("itunes_url")));
                    model.setUpdate_time(StringUtils.convertValue(object.optString("update_time")));
                    model.setIs_must_update(StringUtils.convertValue(object.optString("is_must_update")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return model;
    }

    @Override
    public HHVersionImp convertToVersionModel() {
        return (HHVersionImp) newModel();
    }

    /**
     * Copies the six fields one by one into a fresh instance. The strings are shared, but later
     * setter calls on either object do not affect the other.
     */
    private CheckVersionModel newModel() {
        CheckVersionModel model = new CheckVersionModel();
        model.setVersion_num(version_num);
        model.setVersion_name(version_name);
        model.setUpdate_time(update_time);
        model.setUpdate_content(update_content);
        model.setItunes_url(itunes_url);
        model.setIs_must_update(is_must_update);
        return model;
    }

    public String getIs_must_update() {
        return is_must_update;
    }

    public String getItunes_url() {
        return itunes_url;
    }

    public String getUpdate_content() {
        return update_content;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getVersion_num() {
        return version_num;
    }

    public void setIs_must_update(String is_must_update) {
        this.is_must_update = is_must_update;
    }

    public void setItunes_url(String itunes_url) {
        this.itunes_url = itunes_url;
    }

    public void setUpdate_content(String update_content) {
        this.update_content = update_content;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_num(String version_num) {
        this.version_num = version_num;
    }
}
