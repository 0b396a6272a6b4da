/*
 * Two-way contract: a presenter pushes a tag and a java.net.URI photo in, and reads back the tag,
 * the illustrate text and the photo.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

import java.net.URI;

public interface IUploadInfoView extends IBaseView {

    void loadTag(String tag);

    void loadPhoto(URI uri);

    String getTag();

    String getIllustrate();

    URI getPhoto();
}
