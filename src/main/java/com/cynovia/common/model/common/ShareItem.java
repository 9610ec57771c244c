/*
 * Mutable bag of content to share: separate bitmaps for general, Facebook and Twitter use, an
 * optional file, recipient addresses, a subject, HTML and plain text, Twitter and WhatsApp text,
 * and a link. Each setter stores its argument as given and each getter returns it unchanged, so
 * nothing is validated, defaulted or copied, and any field never set reads as null.
 */
package com.cynovia.common.model.common;

import android.graphics.Bitmap;

import java.io.File;

public class ShareItem {
    /**
     * Three independent bitmap slots; setting one never fills the others, so a caller that wants
     * the same image everywhere must set each one.
     */
    private Bitmap mFacebookImageAttachment;
    private Bitmap mImageAttachment;
    private Bitmap mTwitterImageAttachment;
    private File mFileAttachment;
    /**
     * The recipient array reference is stored and returned as is, so later changes to the caller's
     * array show through the getter.
     */
    private String mEmailAddress[];
    private String mSubject, mHtmlBody, mTextBody, mLink, mTwitterBody, mWhatsAppBody;

    public Bitmap getFacebookImageAttachment() {
        return mFacebookImageAttachment;
    }

    public File getFileAttachement() {
        return mFileAttachment;
    }

    public String getHtmlbody() {
        return mHtmlBody;
    }


    public Bitmap getImageAttachment() {
        return mImageAttachment;
    }


    public String getLink() {
        return mLink;
    }
    public String getSubject() {
        return mSubject;
    }

    public String getTextbody() {
        return mTextBody;
    }
    public String getTwitterBody() {
        return mTwitterBody;
    }

    public Bitmap getTwitterImageAttachment() {
        return mTwitterImageAttachment;
    }

    public String getWhatsAppBody() {
        return mWhatsAppBody;
    }


    public String[] getmEmailAddress() {
        return mEmailAddress;
    }

    public void setFacebookImageAttachment(Bitmap facebookBitmap){
        mFacebookImageAttachment = facebookBitmap;
    }

    public void setFileAttachement(File file) {
        mFileAttachment = file;
    }

    public void setHtmlbody(String body) {
        mHtmlBody = body;
    }

    public void setImageAttachment(Bitmap image){
        mImageAttachment = image;
    }

    public void setLink(String url){
        mLink = url;
    }
    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setTextbody(String body) {
        mTextBody = body;
    }

    public void setTwitterBody(String twittertext){
        mTwitterBody = twittertext;
    }
    public void setTwitterImageAttachment(Bitmap twitterImage){
        mTwitterImageAttachment = twitterImage;
    }

    public void setWhatsAppBody(String whatsAppBody) {
        mWhatsAppBody = whatsAppBody;
    }
    public void setmEmailAddress(String[] email) {
        mEmailAddress = email;
    }
}
