package com.telmevia.zhongyao;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int face_about=0x7f020000;
        public static final int face_about1=0x7f020001;
        public static final int face_about2=0x7f020002;
        public static final int face_about_s=0x7f020003;
        public static final int face_background=0x7f020004;
        public static final int face_exit=0x7f020005;
        public static final int face_exit1=0x7f020006;
        public static final int face_exit2=0x7f020007;
        public static final int face_exit_s=0x7f020008;
        public static final int face_query=0x7f020009;
        public static final int face_query1=0x7f02000a;
        public static final int face_query2=0x7f02000b;
        public static final int face_query_s=0x7f02000c;
        public static final int face_setting=0x7f02000d;
        public static final int face_setting1=0x7f02000e;
        public static final int face_setting2=0x7f02000f;
        public static final int face_setting_s=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int logo=0x7f020012;
        public static final int main_bt_homepage=0x7f020013;
        public static final int main_bt_homepage1=0x7f020014;
        public static final int main_bt_homepage2=0x7f020015;
        public static final int main_bt_homepage_s=0x7f020016;
        public static final int main_bt_search=0x7f020017;
        public static final int main_bt_search1=0x7f020018;
        public static final int main_bt_search2=0x7f020019;
        public static final int main_bt_search_s=0x7f02001a;
        public static final int main_edtext=0x7f02001b;
        public static final int main_search=0x7f02001c;
        public static final int start=0x7f02001d;
        public static final int tupian=0x7f02001e;
    }
    public static final class id {
        public static final int bt_layout=0x7f05000e;
        public static final int content_Homepage=0x7f05000c;
        public static final int content_RelativeLayout_bt=0x7f050009;
        public static final int content_RelativeLayout_title=0x7f050004;
        public static final int content_firstpage=0x7f05000b;
        public static final int content_scrview=0x7f050006;
        public static final int content_test1=0x7f050008;
        public static final int content_text1=0x7f050005;
        public static final int face_Domo_layout=0x7f05000a;
        public static final int face_about=0x7f050011;
        public static final int face_exit=0x7f05000f;
        public static final int face_query=0x7f050010;
        public static final int keywordsflow=0x7f05000d;
        public static final int linearLayout1=0x7f050001;
        public static final int listitem_text1=0x7f050012;
        public static final int listitem_text2=0x7f050013;
        public static final int listitem_text3=0x7f050014;
        public static final int listview1=0x7f05001b;
        public static final int loadmore_bt1=0x7f050015;
        public static final int main_Domo_layout=0x7f050007;
        public static final int main_Homepage=0x7f050020;
        public static final int main_Lastpage=0x7f05001d;
        public static final int main_Nextpage=0x7f05001e;
        public static final int main_Pageup=0x7f05001f;
        public static final int main_bt_relativelayout=0x7f05001c;
        public static final int main_edittext=0x7f050016;
        public static final int main_edtext1=0x7f050018;
        public static final int main_list_relativelayout=0x7f05001a;
        public static final int main_search1=0x7f050019;
        public static final int main_text1=0x7f050017;
        public static final int textView=0x7f050002;
        public static final int textView1=0x7f050000;
        public static final int textView2=0x7f050003;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int content=0x7f030001;
        public static final int face=0x7f030002;
        public static final int listitem=0x7f030003;
        public static final int listitem_loadmore=0x7f030004;
        public static final int main=0x7f030005;
        public static final int start=0x7f030006;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
