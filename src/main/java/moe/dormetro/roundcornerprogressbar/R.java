package moe.dormetro.roundcornerprogressbar;

public final class R {
	public static final class attr {
        public static final int rcpb_progress = 0x7f030287;
        public static final int rcpb_progress_color = 0x7f030288;
        public static final int rcpb_stroke_color = 0x7f030289;
        public static final int rcpb_stroke_width = 0x7f03028a;

		private attr() {}
	}
	public static final class string {
		public static final int app_name = 0x7f11002d;

		private string() {}
	}
	public static final class styleable {
		public static final int[] RoundCornerProgressBar = {
			0x7f030287, 0x7f030288, 0x7f030289, 0x7f03028a
		};
		public static final int RoundCornerProgressBar_rcpb_progress = 0;
		public static final int RoundCornerProgressBar_rcpb_progress_color = 1;
		public static final int RoundCornerProgressBar_rcpb_stroke_color = 2;
		public static final int RoundCornerProgressBar_rcpb_stroke_width = 3;

		private styleable() {}
	}
	private R() {}
}
