/*
 * Displays the registration agreement in a scrollable frame with a back button. When the content
 * view is created, it reads one named text entry from a zipped raw resource and puts the result
 * into a TextView. A read failure is printed and leaves the text unset.
 */
package com.nd.commplatform.account.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nd.commplatform.r.R;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class NDAccountRegisterAgreementView extends NdFrameInnerContent {

	protected TextView agreementText;
	
	public NDAccountRegisterAgreementView(Context context) {
		super(context);
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.nd_account_register_agreement, null);
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_account_register_agreement_title);
		showRightButton = false;
		rightButtonText = null;
		rightButtonListener = null;
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View content) {
		agreementText = (TextView)content.findViewById(R.id.nd_account_register_agreement_content);
		String agreement = null;
		try{
			agreement = getAgreement();
			// This runs only if getAgreement returns normally; an IOException skips setText.
			agreementText.setText(agreement);
		}catch(IOException e){
			e.printStackTrace();
		}
		
		
	}

	@Override
	protected void onVisibilityChanged(boolean isVisible, int category) {
		
	}
	
	// Reads the agreement text from the zipped raw resource
	protected String getAgreement() throws IOException{
		InputStream in = getContext().getResources().openRawResource(R.raw.nd_res);
		ZipInputStream zin = new ZipInputStream(in);
		// The reader wraps the zip stream, so after getNextEntry positions it, readLine reads only
		// that entry's bytes, decoded in the platform default charset.
		BufferedReader br = new BufferedReader(new InputStreamReader(zin));
		StringBuffer sb = new StringBuffer();
		ZipEntry entry;
		// Entries are scanned in order and the scan stops at the first exact name match; if no
		// entry matches, the loop ends and an empty string is returned.
		while((entry = zin.getNextEntry()) != null){
			if(entry.getName().equals("nd_regist_agreement.txt")){
				String line = null;
				while(true){
					line = br.readLine();
					if(line == null){
						break;
					}
					sb.append(line);
					// readLine strips line terminators, so a '\n' is appended to each line; for
					// example, an entry holding "a\r\nb" becomes "a\nb\n".
					sb.append('\n');
				}
				break;
			}
		}
		
		br.close();
		zin.close();
		in.close();
		return sb.toString();
	}
}
