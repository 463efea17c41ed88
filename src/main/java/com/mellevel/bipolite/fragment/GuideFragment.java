/*
 * One page of an intro pager: the "id" argument picks the page image, and the last page, index 2,
 * also shows a button that opens login and finishes the host activity.
 */
package com.mellevel.bipolite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.flutter.LoginFlutterActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        //图片资源
        List<Integer> imageList = new ArrayList<Integer>();
        // All three entries are the same drawable, so every page shows the same image.
        imageList.add(R.drawable.bg_bipo_logo);
        imageList.add(R.drawable.bg_bipo_logo);
        imageList.add(R.drawable.bg_bipo_logo);
        //得到传过来的索引
        int index = getArguments().getInt("id");
        // The index above comes from the "id" argument; getInt yields 0 when the key is absent,
        // giving the first page, but getArguments itself must not be null.
        ImageView img = (ImageView) view.findViewById(R.id.guide_imageView);
        Button goToSee = (Button) view.findViewById(R.id.goToSee);
        goToSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginFlutterActivity.start(getContext());
                // Finishing the host means back from login does not return to the guide.
                getActivity().finish();


            }
        });
        //根据fragment索引来显示图片
        switch (index) {
            case 0:
                img.setImageResource(imageList.get(index));
                break;
            case 1:
                img.setImageResource(imageList.get(index));
                break;
            case 2:
                img.setImageResource(imageList.get(index));
                // Only index 2 reveals the button; an index outside 0 to 2 matches no case,
                // leaving the image unset and the button as the layout defines it.
                goToSee.setVisibility(View.VISIBLE);
                break;
        }
    }
}
