// Stand-in for a shrunk library name: androidx Fragment, with the hooks and calls the app uses
// under their shrunk names. Hands on to the real androidx.fragment Fragment.
package d.m.b;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import d.b.c.g_2;

public class m_2 extends Fragment {
    /** The arguments. */
    public Bundle g;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        g = getArguments();
        N(savedInstanceState);
    }

    /** onCreate */
    public void N(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Q(menu, inflater);
    }

    /** onCreateOptionsMenu */
    public void Q(Menu menu, MenuInflater inflater) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public final void onDestroy() {
        T();
    }

    /** onDestroy */
    public void T() {
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return f0(item);
    }

    /** onOptionsItemSelected */
    public boolean f0(MenuItem item) {
        return false;
    }

    @Override
    public final void onResume() {
        o0();
    }

    /** onResume */
    public void o0() {
        super.onResume();
    }

    /** The activity. */
    public g_2 h() {
        return (g_2) getActivity();
    }

    /** setHasOptionsMenu */
    public void F0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** startActivity */
    public void J0(Intent intent) {
        startActivity(intent);
    }

    /** getString */
    public String D(int resId) {
        return getString(resId);
    }

    /** getResources */
    public Resources z() {
        return getResources();
    }

    /** setArguments */
    public void D0(Bundle args) {
        setArguments(args);
        g = args;
    }
}
