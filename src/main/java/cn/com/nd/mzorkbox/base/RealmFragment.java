/*
 * Fragment base that holds one Realm for its whole lifetime. The Realm is opened from the default
 * configuration in onCreate and closed in onDestroy before the base teardown runs. It keeps its
 * own view cache map, which replaces the base class lookup and clearing.
 */
package cn.com.nd.mzorkbox.base;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import io.realm.Realm;

import java.util.HashMap;

public class RealmFragment extends BaseFragment
{
    protected Realm realm;
    /**
     * Stands in for the base cache, which is private to BaseFragment; both findCachedView and
     * clearViewCache in this class use only this map.
     */
    private HashMap viewCache2;


    @Override
    public View findCachedView(int id)
    {
        if (this.viewCache2 == null)
        {
            this.viewCache2 = new HashMap();
        }
        View cached = (View)this.viewCache2.get(Integer.valueOf(id));
        View view = cached;
        if (cached == null)
        {
            View root = getView();
            view = null;
            if (root != null)
            {
                view = root.findViewById(id);
                this.viewCache2.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    @Override
    public void clearViewCache()
    {
        if (this.viewCache2 != null) {
            this.viewCache2.clear();
        }
    }

    /**
     * Throws the Kotlin uninitialized-property exception when called before onCreate has set
     * realm.
     */
    protected final Realm getRealm()
    {
        Realm instance = this.realm;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRealm");
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Realm instance = Realm.getDefaultInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Realm.getDefaultInstance()");
        this.realm = instance;
    }

    @Override
    public void onDestroy()
    {
        Realm instance = this.realm;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRealm");
        }
        // This is the single close that matches the one getDefaultInstance call made in onCreate.
        instance.close();
        super.onDestroy();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // BaseFragment.onDestroyView already calls clearViewCache, which dispatches to the
        // override here, so this second call finds the map empty.
        clearViewCache();
    }
}
