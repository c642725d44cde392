package com.draraLia.API;

public final class R {
	private R()
	{}
	
    public static final class xml {
        private xml() {}
       public static final int vigame_file_path = 2131558406;
    }
	
    public static final class style {
        private style() {}
       
        public static final int Dialog_Translucent_NoTitle;

        static {
            Dialog_Translucent_NoTitle = 2131427497;
        }
    }
    
    public static final class layout {
        private layout() {}
        public static final int vigame_video_layout;

        static {
            vigame_video_layout = 2131296399;
        }
    }
    
    public static final class id {
        private id() {}
       
        public static final int tvProgress=2131165663;
        
        public static final int vigame_bottom_layout;
        public static final int vigame_circle_progress;
        public static final int vigame_img_back;
        public static final int vigame_img_close_voice;
        public static final int vigame_tv_close;
        public static final int vigame_video_play_layout;
        public static final int vigame_video_player;
        public static final int vigame_video_root_layout;
        public static final int vigame_web_layout;
        public static final int vigame_webview;

        static {
        	vigame_bottom_layout=2131165704;
        	vigame_circle_progress = 2131165705;
        	vigame_img_back = 2131165706;
        	vigame_img_close_voice = 2131165707;
        	vigame_tv_close = 2131165708;
        	vigame_video_play_layout = 2131165709;
        	vigame_video_player = 2131165710;
        	vigame_video_root_layout = 2131165711;
        	vigame_web_layout = 2131165712;
        	vigame_webview = 2131165713;
        }
    }
    
    public static final class drawable {
        private drawable() {}
       public static final int vigame_video_back = 2131100036;
        public static final int vigame_video_close = 2131100037;
        public static final int vigame_volume_off;
        public static final int vigame_volume_off_pre = 2131100039;
        public static final int vigame_volume_on;
        public static final int vigame_volume_on_pre = 2131100041;

        static {
            vigame_volume_off = 2131100038;
            vigame_volume_on = 2131100040;
        }
    }
	
    public static final class color {
        private color() {}
       public static final int about_gray = 2130968600;
        public static final int black = 2130968621;
        public static final int translucent = 2130968758;
        public static final int transparent = 2130968759;
    }
}
