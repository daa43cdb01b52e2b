/*
 * One pager page: a vertical list of the RankSections whose parentId is the id given to
 * newInstance, ordered by orderId and rendered by RankAdapter. Item taps go through
 * RankEditCallback, which opens the edit dialog. The adapter gets both realm4 (static config) and
 * the base getRealm(). It is disposed in onDestroyView, which runs before realm4 is closed in
 * onDestroy.
 */
package cn.com.nd.mzorkbox.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.nd.mzorkbox.R;
import cn.com.nd.mzorkbox.adapter.RankAdapter;
import cn.com.nd.mzorkbox.base.RealmFragment;
import cn.com.nd.mzorkbox.entity.RankSection;
import cn.com.nd.mzorkbox.repository2.RealmManager;

import io.realm.Realm;
import io.realm.RealmResults;

public class RankSubFragment extends RealmFragment {
	private RecyclerView itemList;

	private RankAdapter adapter;
	private Realm realm4;

	private long parentId;

	public static RankSubFragment newInstance(long parentId) {
		Bundle args = new Bundle();
		args.putLong("id", parentId);
		RankSubFragment fragment = new RankSubFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the id set by newInstance. getArguments() must be non-null, so instances must be
		// built through that factory.
		parentId = getArguments().getLong("id");
		realm4 = Realm.getInstance(RealmManager.getStaticConfig());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_rank_sub, container, false);
		itemList = (RecyclerView) root.findViewById(R.id.rv_rank_items);
		return root;
	}

	@Override
	public void onDestroy() {
		// Writes the id back into the arguments before teardown, so a recreated instance reads the
		// same parent id in onCreate.
		getArguments().putLong("id", parentId);
		realm4.close();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		adapter.dispose();
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RealmResults<RankSection> orderedSections = realm4.where(RankSection.class).equalTo("parentId", parentId).findAllSorted("orderId");
		adapter = new RankAdapter(orderedSections, realm4, getRealm(), RankEditCallback.create(RankSubFragment.this));
		itemList.setAdapter(adapter);
		itemList.setLayoutManager(new LinearLayoutManager(getContext()));
	}
}
