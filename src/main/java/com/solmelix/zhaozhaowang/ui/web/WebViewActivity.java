/*
 * Shows a Word document inside a TbsReaderView and lets the user download it through the system
 * DownloadManager. initData picks the display source: a local path from JsonReadUtil, which it
 * tries to fill by copying from assets, or else the remote url. It then attaches the reader view
 * and opens the file. Tapping the right toolbar button enqueues a download of the remote url and
 * registers a receiver that opens the finished file with an ACTION_VIEW intent. The receiver field
 * is shared between that click handler and onDestroy, which unregisters it.
 */
package com.solmelix.zhaozhaowang.ui.web;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import com.solmelix.mylibrary.annotation.ActivityFragmentInject;
import com.solmelix.mylibrary.base.BaseActivity;
import com.solmelix.mylibrary.utils.ImageUtils;
import com.solmelix.mylibrary.utils.StringUtils;
import com.solmelix.zhaozhaowang.R;
import com.solmelix.zhaozhaowang.common.CommondCode;
import com.solmelix.zhaozhaowang.databinding.ActivityWebViewBinding;
import com.solmelix.zhaozhaowang.utils.JsonReadUtil;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

@ActivityFragmentInject(contentViewId = R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> implements TbsReaderView.ReaderCallback{

    /**
     * Created in initData and stopped in onDestroy, so onDestroy expects initData to have run.
     */
    private TbsReaderView tbsReaderView;
    /**
     * Source handed to the reader as "filePath"; it is set in initData before displayFile reads
     * it.
     */
    private String strPath;
    private Boolean isDownLoad=false;
    /**
     * Remote copy under CommondCode.HOST; it is the display fallback when no local path is
     * available, and every download-button tap fetches from it.
     */
    private String url=CommondCode.HOST + "files/%E6%89%BE%E6%89%BE%E7%BD%911.0%E6%B3%A8%E5%86%8C%E6%89%BF%E8%AF%BA%E4%B9%A6.doc";
    /**
     * Used as the toolbar title, the download notification title and the base of the saved file
     * name.
     */
    private String strTitle="《找找网1.0注册承诺书》";
    private DownloadCompleteReceiver receiver;

    @Override
    protected void initView() {}

    @Override
    protected void initData() {
        // The asset copy is tried only when no local path is known yet; if it reports failure the
        // remote url becomes the source.
        if(StringUtils.isObjectEmpty(JsonReadUtil.strPath)){
            boolean flag=JsonReadUtil.copyFileFromAssets(getSelfActivity());
            if(!flag){
                strPath=url;
            }
        }
        // Runs after the copy attempt, so any value JsonReadUtil.strPath holds by now overrides
        // the url fallback.
        if(!StringUtils.isObjectEmpty(JsonReadUtil.strPath)){
            strPath=JsonReadUtil.strPath;
        }

        // The activity serves as both the context and the ReaderCallback.
        tbsReaderView = new TbsReaderView(this, this);
        binding.loadRl.addView(tbsReaderView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT

        ));
        displayFile();

    }

    @Override
    protected void initMethod() {}

    @Override
    protected void initToolBar() {}

    @Override
    protected void onListener() {
        binding.naviBar.setOnLeftBtnClickListener(v -> this.finish());
        binding.naviBar.setRightBtnText("下载");
        binding.naviBar.setTitle(strTitle);
        binding.naviBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each tap enqueues a new download, even while an earlier one is still running.
                toast("下载中...");
                //DownloadManager 下载
                downloadBySystem(url,JsonReadUtil.FilePath, strTitle+".doc");
                // Drops the receiver from an earlier tap so that repeated taps never leave more
                // than one registered.
                if (receiver != null) {
                    unregisterReceiver(receiver);
                }
                receiver = new DownloadCompleteReceiver();
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                registerReceiver(receiver, intentFilter);
            }
        });
    }

    @Override
    public void onCallBackAction(Integer actionType, Object actiondata, Object actiontag) {}

    /**
     * 使用DownloadManager下载文件
     *
     * @param URL  下载链接
     * @param fileName 文件名
     */
    private void downloadBySystem(String URL,String contentDisposition, String fileName) {
        // 指定下载地址
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(URL));
        // 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库
        request.allowScanningByMediaScanner();
        // 设置通知的显示类型，下载进行时和完成后显示通知
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // 设置通知栏的标题，如果不设置，默认使用文件名
        request.setTitle(strTitle);
        // 不允许在计费流量下下载
        request.setAllowedOverMetered(false);
        // 该记录在下载管理界面不可见
        request.setVisibleInDownloadsUi(false);
        // 允许漫游时下载，默认为true
        request.setAllowedOverRoaming(true);
        //设置下载文件保存的路径和文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,URLUtil.guessFileName(URL, contentDisposition, fileName));
        // 添加一个下载任务
        ((DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
    /**
     * 下载成功通知广播
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {
        /**
         * Reacts to any download-complete broadcast. It looks up the MIME type and URI by the id
         * in the extra, which defaults to -1 when the extra is absent.
         */
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        DownloadManager downloader = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        String type = downloader.getMimeTypeForDownloadedFile(downloadApkId);
                        if (TextUtils.isEmpty(type)) {
                            type = "*/*";
                        }
                        Uri uri = downloader.getUriForDownloadedFile(downloadApkId);
                        // DownloadManager gives no URI for a download that did not succeed, and
                        // nothing is opened in that case.
                        if (uri != null) {
                            Intent intentOpenFile = new Intent(Intent.ACTION_VIEW);
                            intentOpenFile.setDataAndType(uri, type);
                            context.startActivity(intentOpenFile);
                        }

                }
            }
        }
    }

    /**
     * Loads strPath in the layout's web view. The DownloadListener's callback is empty, so
     * downloads started from that page trigger nothing here.
     */
    public void downLoad() {

        //WebView  下载
        binding.webView.loadUrl(strPath);
        binding.webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {}
        });
    }


    //调用android类型的intent打开Office文件
    public void getWordFileIntent( String param ){
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // NEW_TASK lets the viewer app start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file=new File(param);

        Uri uri= ImageUtils.getUriForFile(getSelfActivity(),file);

        // The MIME type is fixed to msword whatever the file's extension.
        String type="application/msword";
        intent.setDataAndType(uri,type);
        startActivity(intent);
    }

    private void displayFile() {
        // Used only to derive the format passed to preOpen, so the reader always treats strPath as
        // "doc".
        String fileName="info.doc";

        Bundle bundle = new Bundle();
        bundle.putString("filePath", strPath);
        // The external storage root is given to the reader as its temp directory.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        boolean b= tbsReaderView.preOpen(parseFormat(fileName), false);
        // openFile runs only when preOpen reports the format as supported; otherwise the view
        // stays empty.
        if (b) {
            tbsReaderView.openFile(bundle);
        }
    }
    /**
     * Returns the text after the last dot, so "info.doc" gives "doc". A name without a dot gives
     * lastIndexOf -1, +1 = 0, which is the whole name.
     */
    private  String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tbsReaderView.onStop();
        // The receiver exists only if the download button was tapped.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
