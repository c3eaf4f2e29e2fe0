/*
 * Aggregate for a main page. It holds one ImageModel, marked with the library's @InstanceModel
 * annotation, and three lists of ads, modules and theme streets. It has getters and setters only.
 * The getters return the stored list objects themselves, so code that changes a returned list
 * changes this model, and a list never set is null, not empty.
 */
package com.zenvirix.woyaojiu.model.main;

import com.albetia.hhbaseutils.imp.InstanceModel;
import com.zenvirix.woyaojiu.model.BaseAdModel;

import java.util.ArrayList;

public class MainPageModel {
    @InstanceModel
    private ImageModel img;
    /**
     * The ad list holds BaseAdModel items, which also serve as HHSmallBigImageImp values, so the
     * same objects can go straight to code that takes that interface.
     */
    private ArrayList<BaseAdModel> advert_list;
    private ArrayList<MainModuleModel> module_list;
    private ArrayList<MainThemeStreetModel> theme_street_list;

    public ImageModel getImg() {
        return img;
    }

    public void setImg(ImageModel img) {
        this.img = img;
    }

    public ArrayList<BaseAdModel> getAdvert_list() {
        return advert_list;
    }

    public void setAdvert_list(ArrayList<BaseAdModel> advert_list) {
        this.advert_list = advert_list;
    }

    public ArrayList<MainModuleModel> getModule_list() {
        return module_list;
    }

    public void setModule_list(ArrayList<MainModuleModel> module_list) {
        this.module_list = module_list;
    }

    /**
     * Returns the list reference held here, or null when setTheme_street_list was never called, so
     * callers check for null before iterating.
     */
    public ArrayList<MainThemeStreetModel> getTheme_street_list() {
        return theme_street_list;
    }

    public void setTheme_street_list(ArrayList<MainThemeStreetModel> theme_street_list) {
        this.theme_street_list = theme_street_list;
    }
}
