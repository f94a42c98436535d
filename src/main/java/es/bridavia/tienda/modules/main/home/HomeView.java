package es.bridavia.tienda.modules.main.home;

import app.home.model.HomeSection;

import es.bridavia.tienda.common.base.BaseView;

import java.util.List;

/**
 * The home screen: shows the feed's sections and logs the device's display settings.
 */
public interface HomeView extends BaseView {
    void showSections(List<? extends HomeSection> sections);

    void logDeviceInfo();
}
