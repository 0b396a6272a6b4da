/*
 * Screen callbacks that load each info section; only the photo callback receives data, a URL.
 */
package com.evnetix.quanyou.home.view;

import com.evnetix.quanyou.IBaseView;

public interface IGamerInfoView extends IBaseView{

    void loadPersonalInfo();
    void loadIssue();
    void loadBaseData();
    void loadGameInfo();
    void loadPhotos(String url);
}
