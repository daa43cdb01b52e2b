/*
 * Reads the registration agreement text from a zip archive stored as a raw resource and passes it
 * to the IAgreementView. The private no-argument constructor keeps callers on the constructor that
 * takes a view, whose Context loadAgreement needs.
 */
package com.nd.commplatform.mvp.presenter;

import com.nd.commplatform.mvp.iview.IAgreementView;
import com.nd.commplatform.r.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AgreementPresenter {

    private IAgreementView view;

    private AgreementPresenter(){}

    public AgreementPresenter(IAgreementView view) {
        this.view = view;
    }

    public void loadAgreement() {
        try {
            InputStream is = view.getContext().getResources().openRawResource(R.raw.nd_res);
            ZipInputStream zis = new ZipInputStream(is);
            // The reader wraps the zip stream, so once getNextEntry positions on an entry,
            // readLine reads only that entry's bytes, decoded with the platform default charset.
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(zis));
            StringBuffer sb = new StringBuffer();

            // 在资源压缩包中查找注册协议文本
            for (ZipEntry e; (e = zis.getNextEntry()) != null; ) {
                if (e.getName().equals("nd_regist_agreement.txt")) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        sb.append('\n');
                    }
                    break;
                }
            }
            br.close();
            zis.close();
            is.close();

            // If the entry is not found, sb stays empty and the view receives an empty string.
            view.showAgreement(sb.toString());
        } catch (Exception e) {
            // On any exception the trace is only printed and showAgreement is not called.
            e.printStackTrace();
        }

    }

}
