/*
 * Shows a swipeable gallery of the SlideItem images passed in the "list" extra, with a title and a
 * page counter, under a custom action bar holding back and ask-question buttons. The id, name and
 * type extras are kept in package-visible fields, which AskDocumentClickListener reads when the
 * ask button is tapped.
 */
package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sylatec.cephalalgia.activity.R;
import cn.sylatec.cephalalgia.adapter.ImagePagerAdapter;
import cn.sylatec.cephalalgia.model.SlideItem;

import java.util.List;

/**
 * 查看图片页面
 */
public class ViewPicturesActivity extends BaseActivity {

  String id;

  String name;

  TextView titleView;

  TextView pageCountView;

  private ViewPager viewPager;

  private ImagePagerAdapter pagerAdapter;

  String type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_pictures);

    // The intent must carry extras; getExtras returns null for an intent without any.
    Bundle bundle = getIntent().getExtras();
    bundle.getString("title");
    id = bundle.getString("id");
    name = bundle.getString("name");
    type = bundle.getString("type");
    bundle.getString("remark");

    actionBar = getSupportActionBar();
    // The title and home are hidden and a custom view is shown, so only the inflated back and ask
    // buttons appear.
    actionBar.setDisplayHomeAsUpEnabled(false);// not support navigate up
    actionBar.setDisplayShowTitleEnabled(false);

    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowHomeEnabled(false);
    // Inflated against a throwaway LinearLayout without attaching, so its root gets LinearLayout
    // layout params; it then becomes the action bar's custom view.
    View actionBarView =
        inflater.inflate(R.layout.ab_image_view,
            new LinearLayout(context), false);
    View backView = actionBarView.findViewById(R.id.btn_back);
    TextView askQuestionView =
        (TextView) actionBarView.findViewById(R.id.btn_ask_question);
    askQuestionView.setOnClickListener(new AskDocumentClickListener(this));
    backView.setOnClickListener(new ViewPicturesCloseListener(this));
    actionBar.setCustomView(actionBarView);

    titleView = (TextView) findViewById(R.id.title);
    pageCountView = (TextView) findViewById(R.id.pageNo);
    viewPager = (ViewPager) findViewById(R.id.image_pager);

    @SuppressWarnings("unchecked")
    List<SlideItem> list = (List<SlideItem>) bundle.getSerializable("list");
    // A null or empty list leaves the pager without an adapter and the title and counter as
    // inflated. For three items, the counter starts at "1/3" with the first item's title.
    if (list != null && list.size() > 0) {
      pageCountView.setText("1/" + list.size());
      titleView.setText(list.get(0).title);
      pagerAdapter = new ImagePagerAdapter(inflater, list);
      viewPager.setAdapter(pagerAdapter);
      viewPager.setOnPageChangeListener(new ViewPicturesPageListener(this, list));
    }
  }
}
