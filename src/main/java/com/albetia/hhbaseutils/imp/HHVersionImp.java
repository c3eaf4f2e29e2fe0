/*
 * Exposes the fields of an app version record as strings, including the must-update flag.
 */
package com.albetia.hhbaseutils.imp;

/**
 * 版本信息
 */
public interface HHVersionImp {
    String getVersion_num();

    String getVersion_name();

    String getUpdate_time();

    String getUpdate_content();

    String getItunes_url();

    String getIs_must_update();
}
