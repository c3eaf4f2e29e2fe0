/*
 * A version-info model that can turn itself into another version model.
 */
package com.albetia.hhbaseutils.model;

import com.albetia.hhbaseutils.imp.HHVersionImp;

/**
 * 可转换为版本信息的Model
 */
public interface HHVersionConvertImp extends HHVersionImp {
    HHVersionImp convertToVersionModel();
}
