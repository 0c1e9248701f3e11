/*
 * Hosts a PriLetFragment inside its layout's container view, replacing any fragment already there;
 * the activity has no other logic.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.view.fragment.PriLetFragment;

public class XiansuoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiansuo);

		getSupportFragmentManager().beginTransaction().replace(R.id.container,new PriLetFragment()).commit();
	}

}
