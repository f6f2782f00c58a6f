/*
 * Shows an app-update prompt for a Version passed in the launching Intent, with its HTML release
 * notes and version number, and drives the APK download and install through ApkDownManger. The
 * manager's state picks the starting view: state 2 offers install, state 1 shows the progress row,
 * and anything else offers update. A click either installs the finished file or starts a download
 * whose callback switches between the two rows and installs once the download completes. Any
 * exception in that path falls back to opening the download URL with ACTION_VIEW, and the Back key
 * also calls MyActivitys.finishAll.
 */
package com.callevex.ballen.home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.sollazo.main.R;
import com.callevex.ballen.utils.ApkDownManger;
import com.callevex.ballen.utils.MyActivitys;
import com.callevex.ballen.utils.URLImageParser;
import com.xuexiang.xupdate._XUpdate;
import com.veldenor.appframework.bean.entity.Version;

import java.io.File;

public class DiaLogActivity extends Activity {

    private TextView tv_version;

    private TextView btn_exit;

    private TextView btn_update;

    /**
     * Button row, shown whenever no download is running.
     */
    private LinearLayout ll1;

    /**
     * Progress row, swapped in for ll1 while the manager reports state 1.
     */
    private LinearLayout ll2;

    private ProgressBar progressBar;

    private Version version;

    private View rootView;

    private ApkDownManger apkDownManger;

    /**
     * The extra key "version" must match the one initView reads, and Version must be Serializable
     * because it is read back with getSerializableExtra.
     */
    public static void start(Context context, Version version) {
        Intent intent = new Intent(context, DiaLogActivity.class);
        intent.putExtra("version", version);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivitys.addActivity(this);
        setContentView(R.layout.actvitiy_up_dialog);
        initView();
        initListener();
    }

    private TextView content;

    private void initView() {
        // The activity expects to be launched through start(); every later step reads fields of
        // this Version, so it needs the extra.
        version=(Version) getIntent().getSerializableExtra("version");
        content = findViewById(R.id.update_content);
        tv_version=findViewById(R.id.tv_version);
        btn_exit = findViewById(R.id.btn_exit);
        btn_update = findViewById(R.id.btn_update);
        ll1=findViewById(R.id.ll_1);
        ll2=findViewById(R.id.ll_2);
        progressBar=findViewById(R.id.progress);
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        btn_update.setText(R.string.update_now);

        // The release notes are HTML, and URLImageParser is given the content view so it can load
        // any inline images into it.
        Spanned sp = Html.fromHtml(version.getContent(), new URLImageParser(content), null);
        content.setText(sp);
        tv_version.setText(getResources().getString(R.string.version_code)+" "+version.getVersion());
        btn_exit.setVisibility(View.GONE);
        // The manager is built from the version's download URL and the app's external "down"
        // folder, and its state and save path come from that pair.
        apkDownManger=new ApkDownManger(DiaLogActivity.this,version.getDownload(),this.getExternalFilesDir("down").getPath());
        int state=apkDownManger.getState();
        // 2: downloaded, 1: downloading
        if(state==2){
            btn_update.setText(R.string.anzhuang_now);
        }else if(state==1){
            ll1.setVisibility(View.INVISIBLE);
            ll2.setVisibility(View.VISIBLE);
        }else{
            btn_update.setText(R.string.update_now);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }


    private void initListener() {
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // State is read again on each click because a download started earlier may
                    // have finished or failed since initView ran.
                    int state=apkDownManger.getState();
                    if(state==2){
                        ll1.setVisibility(View.VISIBLE);
                        ll2.setVisibility(View.GONE);
                        File file=new File(apkDownManger.getSavePath());
                        _XUpdate.startInstallApk(DiaLogActivity.this,file);
                    }else if(state!=1){
                        apkDownManger.startDown(new ApkDownManger.IDownBack() {
                            @Override
                            public void onBack(int state, int progress) {
                                if(state==2){
                                    btn_update.setText("立即安装");
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.GONE);
                                    File file=new File(apkDownManger.getSavePath());
                                    _XUpdate.startInstallApk(DiaLogActivity.this,file);
                                }else if(state==1){
                                    ll1.setVisibility(View.INVISIBLE);
                                    ll2.setVisibility(View.VISIBLE);
                                    // Progress values of zero or below are shown as 0.
                                    if(progress>0){
                                        progressBar.setProgress(progress);
                                    }else{
                                        progressBar.setProgress(0);
                                    }
                                }else if(state==4){
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.GONE);
                                }else if(state==3){
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.GONE);
                                    ToastUtils.show("安装包下载失败，请重试");
                                }else{
                                    ll1.setVisibility(View.VISIBLE);
                                    ll2.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    Uri uri = Uri.parse(version.getDownload());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so the dialog cannot simply be dismissed: it finishes this
        // activity and then calls MyActivitys.finishAll.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            finish();
            MyActivitys.finishAll();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate, so the MyActivitys registry drops this instance when
        // it is destroyed.
        MyActivitys.removeActivity(this);
    }
}
