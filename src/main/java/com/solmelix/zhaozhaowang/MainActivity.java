package com.solmelix.zhaozhaowang;

import android.content.Intent;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseMainTabActivity;
import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.PreferencesUtil;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.mylibrary.utils.ToastUtils;
import com.solmelix.zhaozhaowang.bean.login.LoginBean;
import com.solmelix.zhaozhaowang.ui.hunter.HunterFragment;
import com.solmelix.zhaozhaowang.ui.mine.MineFragment;
import com.solmelix.zhaozhaowang.ui.order.OrderTopFragment;
import com.solmelix.zhaozhaowang.ui.search.SearchFragment;
import com.solmelix.zhaozhaowang.utils.AppVersionUtils;
import com.solmelix.zhaozhaowang.widget.floating.FloatingUtils;

import java.util.Timer;
import java.util.TimerTask;

@ActivityFragmentInject(contentViewId = R.layout.activity_main)
public class MainActivity extends BaseMainTabActivity {

    private static  boolean mBackKeyPressed;

    @Override
    protected int setCurrentIndex() {
        return 0;
    }

    @Override
    protected Class<?>[] setFragmentArray() {
        if(isUserSearch()){
            return new Class[]{HunterFragment.class, OrderTopFragment.class, SearchFragment.class, MineFragment.class};
        }else{
            return new Class[]{HunterFragment.class, OrderTopFragment.class, MineFragment.class};
        }
    }

    @Override
    protected String[] setTextviewArray() {
        if(isUserSearch()){
            return new String[]{getString(R.string.hunter), getString(R.string.order), getString(R.string.search), getString(R.string.mine)};
        }else{
            return new String[]{getString(R.string.hunter), getString(R.string.order),  getString(R.string.mine)};
        }
    }

    @Override
    protected int[] setImageViewArray() {
        if(isUserSearch()){
            return new int[]{R.drawable.main_selector_hunter, R.drawable.main_selector_order, R.drawable.main_selector_order, R.drawable.main_selector_mine};
        }else{
            return new int[]{R.drawable.main_selector_hunter, R.drawable.main_selector_order, R.drawable.main_selector_mine};
        }
    }


    @Override
    protected void initMethod() {
        // 版本更新
        AppVersionUtils.getInstance(getSelfActivity());
        // 水印照片
        FloatingUtils.getInstance().showWatermarkView(getSelfActivity());
    }

    /**
     * 监听返回--是否退出程序
     */
    @Override
    public void onBackPressed() {
        if (!mBackKeyPressed){
            ToastUtils.show("再按一次退出程序");
            mBackKeyPressed = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            },2000);
        }else{
            getSelfActivity().finish();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 保存相应图片
        if(requestCode == 1){
           if(resultCode == RESULT_OK){
               FloatingUtils.getInstance().onActivityResult(data, true);
           }else {
               FloatingUtils.getInstance().strPath = "";
           }
        }
    }

    /**
     * 根据登录信息判断是否显示搜索页（historyStatus 为 1）
     */
    private Boolean isUserSearch(){
        Boolean isSearch = false;
        Object object = PreferencesUtil.get(getSelfActivity(),"userLoginInfo", "");
        if(!StringUtils.isObjectEmpty(object)){
            LoginBean loginBean = JsonUtil.jsonToObject(object.toString(), LoginBean.class);
            if(!StringUtils.isObjectEmpty(loginBean)){
                isSearch = StringUtils.isObjectEmpty(loginBean.getData()) == true ? false : StringUtils.isObjectEmpty(loginBean.getData().getHistoryStatus()) == true ? false : (loginBean.getData().getHistoryStatus() == 1 ? true : false);
            }
        }
        return isSearch;
    }
}
