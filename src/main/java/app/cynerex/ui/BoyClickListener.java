package app.cynerex.ui;

import android.view.View;

import app.photo.CertConstants;
import app.ui.beauty.ClothAdapter;
import app.ui.beauty.IndexSelectListener;

import java.util.ArrayList;

/**
 * Switches the cloth list to boy styles. A new adapter is built on each tap, so no selection
 * carries over. Picking a style sets clothKey and re-renders, using the cached result for that
 * style if there is one.
 */
public class BoyClickListener implements View.OnClickListener {
    public final EditCertFragment fragment;

    public BoyClickListener(EditCertFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.binding.boyTab.setChecked(true);
        fragment.binding.girlTab.setChecked(false);
        fragment.binding.youngTab.setChecked(false);
        ClothAdapter adapter = new ClothAdapter();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < CertConstants.boyClothNames.size(); i++) {
            list.add(i);
        }
        adapter.setNewData(list);
        adapter.gender = "BOY";
        adapter.listener = new IndexSelectListener() {
            @Override
            public void select(int position) {
                fragment.params.clothKey = CertConstants.boyClothNames.get(position);
                fragment.startProcess();
            }
        };
        fragment.binding.clothRecycler.setAdapter(adapter);
    }
}
