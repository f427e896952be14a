/*
 * Only stores the context and attaches the contact view; it sends no requests of its own.
 */
package com.fenberen.presenter.personal;

import android.content.Context;

import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.view.ContactUsView;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {
    public ContactUsPresenter(Context context, ContactUsView contactUsView) {
        this.context = context;
        attachView(contactUsView);
    }
}
