package cn.sylatec.cephalalgia.activity;

import android.view.View;

import cn.sylatec.cephalalgia.R;

/**
 * Handles taps on the bottom tabs of MainActivity2.
 */
final class MainTabClickListener
  implements View.OnClickListener
{
  private MainActivity2 activity;

  MainTabClickListener(MainActivity2 paramExampleDrawerActivity)
  {
    this.activity = paramExampleDrawerActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Tapping the current tab only refreshes the user info and shows no tip.
    if (this.activity.currentTabId == paramView.getId()){
      MainActivity2.refreshUserInfo(this.activity);
    }else{
      // The fragment switches first, then the user info refreshes and the tab's tip appears.
      MainActivity2.switchFragment(this.activity, paramView);
      MainActivity2.refreshUserInfo(this.activity);
      // An id not listed here switches without a tip.
      switch (paramView.getId()){
        case R.id.tab_keshi:{
          MainActivity2.showTabTip(this.activity, this.activity.getString(R.string.tab_keshi));
          break;	
        }
        case R.id.tab_wenxian:{
          MainActivity2.showTabTip(this.activity, this.activity.getString(R.string.tab_wenxian));
          break;	
        }
        case R.id.tab_zhishi:{
          MainActivity2.showTabTip(this.activity, this.activity.getString(R.string.tab_zhishi));
          break;	
        }
        case R.id.tab_xueyuan:{
          MainActivity2.showTabTip(this.activity, this.activity.getString(R.string.tab_xueyuan));
          break;	
        }   
        case R.id.tab_wo:{
          MainActivity2.showTabTip(this.activity, this.activity.getString(R.string.tab_wo));
          break;	
        }    
      }
    }
    
  }
}
