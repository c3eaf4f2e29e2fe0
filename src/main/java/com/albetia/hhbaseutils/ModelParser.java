/*
 * Reads a JSON reply in two stages: result takes out the payload after an optional code check, and
 * toModel fills a new instance field by field through reflection. toModel calls toList for arrays
 * and itself for nested objects. Keys are matched to Java field names, walking from the class up
 * through its superclasses. Only the public methods catch exceptions, so one failing field turns
 * the whole result into null.
 */
package com.albetia.hhbaseutils;

import com.albetia.hhbaseutils.imp.Ignore;
import com.albetia.hhbaseutils.imp.InstanceModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 把服务器应答 {"code":100,"msg":"..","result":{..}|[..]} 的result解析成Model（按字段名赋值）。
 * String字段取值的文本；List字段取数组，元素是Model时递归解析；@InstanceModel字段是嵌套对象；
 * @Ignore、static、final字段跳过；没有的键保持null。解析不出时返回null，从不抛异常。
 */
public class ModelParser {

    /**
     * result对象转成Model；code不是100或没有可用的result时返回null
     */
    public static <M> M parseModel(Class<M> cls, String json) {
        return parseModel("code", "result", cls, json, true);
    }

    /**
     * checkCode为true时只在codeKey的值是100时解析resultKey
     */
    public static <M> M parseModel(String codeKey, String resultKey, Class<M> cls, String json, boolean checkCode) {
        // The payload must be a JSON object; an array or plain value gives null.
        Object result = result(codeKey, resultKey, json, checkCode);
        if (!(result instanceof JSONObject)) {
            return null;
        }
        try {
            return toModel(cls, (JSONObject) result);
        } catch (Exception e) {
            LogUtil.error("ModelParser", cls.getName(), e);
            return null;
        }
    }

    /**
     * result数组转成Model列表；[]得到空列表，code不是100或没有数组时返回null
     */
    public static <M> List<M> parseList(Class<M> cls, String json) {
        return parseList("code", "result", cls, json, true);
    }

    public static <M> List<M> parseList(String codeKey, String resultKey, Class<M> cls, String json, boolean checkCode) {
        Object result = result(codeKey, resultKey, json, checkCode);
        if (!(result instanceof JSONArray)) {
            return null;
        }
        try {
            return toList(cls, (JSONArray) result);
        } catch (Exception e) {
            LogUtil.error("ModelParser", cls.getName(), e);
            return null;
        }
    }

    private static Object result(String codeKey, String resultKey, String json, boolean checkCode) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            // optString turns a number into text, so 100 and "100" both pass; a missing code gives
            // "" and fails.
            if (checkCode && !"100".equals(object.optString(codeKey))) {
                return null;
            }
            // opt gives null for a missing key, and JSON null is neither object nor array, so both
            // end in null in the callers.
            return object.opt(resultKey);
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <M> M toModel(Class<M> cls, JSONObject object) throws Exception {
        // Needs a no-argument constructor that is accessible from here; otherwise newInstance
        // throws and the public caller returns null.
        M model = cls.getDeclaredConstructor().newInstance();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // isNull is true for JSON null as well as for a missing key.
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class) || object.isNull(field.getName())) {
                    continue;
                }
                Object value = object.opt(field.getName());
                Class<?> type = field.getType();
                Object fieldValue = null;
                if (type == String.class) {
                    // Any JSON value is stored as its text: 5 becomes "5" and a nested object
                    // becomes its JSON string.
                    fieldValue = value.toString();
                } else if (field.isAnnotationPresent(InstanceModel.class) && value instanceof JSONObject) {
                    fieldValue = toModel(type, (JSONObject) value);
                } else if (type.isAssignableFrom(ArrayList.class) && value instanceof JSONArray) {
                    // A raw List, or an element type that is not a plain class, keeps String, so
                    // each element is stored as text.
                    Class<?> itemType = String.class;
                    Type generic = field.getGenericType();
                    if (generic instanceof ParameterizedType) {
                        Type arg = ((ParameterizedType) generic).getActualTypeArguments()[0];
                        if (arg instanceof Class) {
                            itemType = (Class<?>) arg;
                        }
                    }
                    fieldValue = toList(itemType, (JSONArray) value);
                }
                // Other pairings, such as a JSON number for an int field, produce no value and
                // leave the field as constructed.
                if (fieldValue != null) {
                    field.setAccessible(true);
                    field.set(model, fieldValue);
                }
            }
        }
        return model;
    }

    @SuppressWarnings("unchecked")
    private static <M> List<M> toList(Class<M> itemType, JSONArray array) throws Exception {
        List<M> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            // Every element is kept for String lists; JSON null becomes the text "null".
            if (itemType == String.class) {
                list.add((M) String.valueOf(item));
            } else if (item instanceof JSONObject) {
                list.add(toModel(itemType, (JSONObject) item));
            }
        }
        return list;
    }
}
