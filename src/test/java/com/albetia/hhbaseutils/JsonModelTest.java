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
        MainPageModel model = u.a(MainPageModel.class, "{\"code\":100,\"msg\":\"\",\"result\":{"
                + "\"img\":{\"img\":\"a.jpg\"},\"advert_list\":[{\"advert_id\":7,\"link_url\":\"u\"}],"
                + "\"module_list\":[]}}");
        assertEquals("a.jpg", model.getImg().getImg());
        assertEquals("7", model.getAdvert_list().get(0).getAdvert_id());
        assertEquals("u", model.getAdvert_list().get(0).getLink_url());
        assertTrue(model.getModule_list().isEmpty());
        assertNull(model.getTheme_street_list());
    }

    @Test
    public void listParsesNestedListsAndSkipsIgnoredFields() {
        List<ShopsGoodsClassListModel> list = u.b(ShopsGoodsClassListModel.class, "{\"code\":\"100\",\"result\":["
                + "{\"class_id\":\"1\",\"is_choose\":\"1\",\"secondary_class\":[{\"class_id\":\"11\",\"is_choose\":\"1\"}]}]}");
        ShopsGoodsClassListModel first = list.get(0);
        assertEquals("1", first.getClass_id());
        assertNull(first.getIs_choose());
        assertEquals("11", first.getSecondary_class().get(0).getClass_id());
        assertNull(first.getSecondary_class().get(0).getIs_choose());
        assertTrue(u.b(ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":[]}").isEmpty());
    }

    @Test
    public void unusableRepliesGiveNull() {
        assertNull(u.a(MainPageModel.class, null));
        assertNull(u.a(MainPageModel.class, "<html>"));
        assertNull(u.a(MainPageModel.class, "{\"code\":101,\"msg\":\"none\",\"result\":{}}"));
        assertNull(u.a(MainPageModel.class, "{\"code\":100,\"result\":[]}"));
        assertNull(u.b(ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":{}}"));
        assertNull(u.b(ShopsGoodsClassListModel.class, "{\"code\":100}"));
        assertTrue(u.b("code", "result", ShopsGoodsClassListModel.class, "{\"code\":100,\"result\":[]}", true).isEmpty());
    }
}
