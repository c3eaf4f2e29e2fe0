/*
 * Checks ModelParser against reply bodies made of a code, a message and a result. parseModel fills
 * one object from a result object, and parseList builds a list from a result array. Each returns
 * null when the reply cannot be used. Fields are matched to JSON keys by name, including nested
 * objects and lists.
 */
package com.albetia.hhbaseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenvirix.woyaojiu.model.main.MainPageModel;
import com.zenvirix.woyaojiu.model.shops.ShopsGoodsClassListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonModelTest {

    @Test
    public void objectFillsInstanceModelAndListsByFieldName() {
        // Code 100 with a result object is accepted, and the empty msg does not stop parsing.
        MainPageModel model = ModelParser.parseModel(MainPageModel.class, "{\"code\":100,\"msg\":\"\",\"result\":{"
                + "\"img\":{\"img\":\"a.jpg\"},\"advert_list\":[{\"advert_id\":7,\"link_url\":\"u\"}],"
                + "\"module_list\":[]}}");
        assertEquals("a.jpg", model.getImg().getImg());
        // advert_id arrives as the number 7 and is read back as the string "7".
        assertEquals("7", model.getAdvert_list().get(0).getAdvert_id());
        assertEquals("u", model.getAdvert_list().get(0).getLink_url());
        assertTrue(model.getModule_list().isEmpty());
        // A key missing from the result leaves its list null, while the empty module_list gives an
        // empty list.
        assertNull(model.getTheme_street_list());
    }

    @Test
    public void listParsesNestedListsAndSkipsIgnoredFields() {
        // Here the code is the string "100", and it is accepted just like the number.
        List<ShopsGoodsClassListModel> list = ModelParser.parseList(ShopsGoodsClassListModel.class, "{\"code\":\"100\",\"result\":["
                + "{\"class_id\":\"1\",\"is_choose\":\"1\",\"secondary_class\":[{\"class_id\":\"11\",\"is_choose\":\"1\"}]}]}");
        ShopsGoodsClassListModel first = list.get(0);
        assertEquals("1", first.getClass_id());
        // is_choose is present in the JSON at both levels yet stays null, so the parser never
        // fills that field.
        assertNull(first.getIs_choose());
        assertEquals("11", first.getSecondary_class().get(0).getClass_id());
        assertNull(first.getSecondary_class().get(0).getIs_choose());
        assertTrue(ModelParser.parseList(ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":[]}").isEmpty());
    }

    @Test
    public void unusableRepliesGiveNull() {
        assertNull(ModelParser.parseModel(MainPageModel.class, null));
        assertNull(ModelParser.parseModel(MainPageModel.class, "<html>"));
        // Code 101 gives null even though the result object is well formed.
        assertNull(ModelParser.parseModel(MainPageModel.class, "{\"code\":101,\"msg\":\"none\",\"result\":{}}"));
        assertNull(ModelParser.parseModel(MainPageModel.class, "{\"code\":100,\"result\":[]}"));
        assertNull(ModelParser.parseList(ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":{}}"));
        assertNull(ModelParser.parseList(ShopsGoodsClassListModel.class, "{\"code\":100}"));
        // The overload that names the code and result keys explicitly also turns an empty array
        // into an empty list.
        assertTrue(ModelParser.parseList("code", "result", ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":[]}", true).isEmpty());
    }
}
