/*
 * Registration form contract: a presenter reads nickname, both password entries, sex and birthday
 * strings, and can push back a birthday string and an image Uri.
 */
package com.evnetix.quanyou.mine.view;

import android.net.Uri;

import com.evnetix.quanyou.IBaseView;

public interface IRegedit extends IBaseView {

    String getNickName();

    String getPassword();

    String getEnsurePassword();

    String getSex();

    String getBirthDay();

    void setBirthDay(String birthDay);

    void setImagePath(Uri imagePath);
}
