package com.brarotec.taxidriver;

public final class R {

    public static final class anim {
        public static final int anim_one = 2130771980;

        private anim() {
        }
    }

    public static final class color {
        public static final int background = 2131034141;
        public static final int background_highContrast = 2131034144;
        public static final int background_mediumContrast = 2131034147;
        public static final int error = 2131034224;
        public static final int errorContainer = 2131034225;
        public static final int errorContainer_highContrast = 2131034226;
        public static final int errorContainer_mediumContrast = 2131034227;
        public static final int error_highContrast = 2131034230;
        public static final int error_mediumContrast = 2131034231;
        public static final int inverseOnSurface = 2131034238;
        public static final int inverseOnSurface_highContrast = 2131034239;
        public static final int inverseOnSurface_mediumContrast = 2131034240;
        public static final int inversePrimary = 2131034241;
        public static final int inversePrimary_highContrast = 2131034242;
        public static final int inversePrimary_mediumContrast = 2131034243;
        public static final int inverseSurface = 2131034244;
        public static final int inverseSurface_highContrast = 2131034245;
        public static final int inverseSurface_mediumContrast = 2131034246;
        public static final int onBackground = 2131034907;
        public static final int onBackground_highContrast = 2131034908;
        public static final int onBackground_mediumContrast = 2131034909;
        public static final int onError = 2131034910;
        public static final int onErrorContainer = 2131034911;
        public static final int onErrorContainer_highContrast = 2131034912;
        public static final int onErrorContainer_mediumContrast = 2131034913;
        public static final int onError_highContrast = 2131034914;
        public static final int onError_mediumContrast = 2131034915;
        public static final int onPrimary = 2131034916;
        public static final int onPrimaryContainer = 2131034917;
        public static final int onPrimaryContainer_highContrast = 2131034918;
        public static final int onPrimaryContainer_mediumContrast = 2131034919;
        public static final int onPrimaryFixed = 2131034920;
        public static final int onPrimaryFixedVariant = 2131034921;
        public static final int onPrimaryFixedVariant_highContrast = 2131034922;
        public static final int onPrimaryFixedVariant_mediumContrast = 2131034923;
        public static final int onPrimaryFixed_highContrast = 2131034924;
        public static final int onPrimaryFixed_mediumContrast = 2131034925;
        public static final int onPrimary_highContrast = 2131034926;
        public static final int onPrimary_mediumContrast = 2131034927;
        public static final int onSecondary = 2131034928;
        public static final int onSecondaryContainer = 2131034929;
        public static final int onSecondaryContainer_highContrast = 2131034930;
        public static final int onSecondaryContainer_mediumContrast = 2131034931;
        public static final int onSecondaryFixed = 2131034932;
        public static final int onSecondaryFixedVariant = 2131034933;
        public static final int onSecondaryFixedVariant_highContrast = 2131034934;
        public static final int onSecondaryFixedVariant_mediumContrast = 2131034935;
        public static final int onSecondaryFixed_highContrast = 2131034936;
        public static final int onSecondaryFixed_mediumContrast = 2131034937;
        public static final int onSecondary_highContrast = 2131034938;
        public static final int onSecondary_mediumContrast = 2131034939;
        public static final int onSurface = 2131034940;
        public static final int onSurfaceVariant = 2131034941;
        public static final int onSurfaceVariant_highContrast = 2131034942;
        public static final int onSurfaceVariant_mediumContrast = 2131034943;
        public static final int onSurface_highContrast = 2131034944;
        public static final int onSurface_mediumContrast = 2131034945;
        public static final int onTertiary = 2131034946;
        public static final int onTertiaryContainer = 2131034947;
        public static final int onTertiaryContainer_highContrast = 2131034948;
        public static final int onTertiaryContainer_mediumContrast = 2131034949;
        public static final int onTertiaryFixed = 2131034950;
        public static final int onTertiaryFixedVariant = 2131034951;
        public static final int onTertiaryFixedVariant_highContrast = 2131034952;
        public static final int onTertiaryFixedVariant_mediumContrast = 2131034953;
        public static final int onTertiaryFixed_highContrast = 2131034954;
        public static final int onTertiaryFixed_mediumContrast = 2131034955;
        public static final int onTertiary_highContrast = 2131034956;
        public static final int onTertiary_mediumContrast = 2131034957;
        public static final int outline = 2131034958;
        public static final int outlineVariant = 2131034959;
        public static final int outlineVariant_highContrast = 2131034960;
        public static final int outlineVariant_mediumContrast = 2131034961;
        public static final int outline_highContrast = 2131034962;
        public static final int outline_mediumContrast = 2131034963;
        public static final int primary = 2131034964;
        public static final int primaryContainer = 2131034965;
        public static final int primaryContainer_highContrast = 2131034966;
        public static final int primaryContainer_mediumContrast = 2131034967;
        public static final int primaryFixed = 2131034968;
        public static final int primaryFixedDim = 2131034969;
        public static final int primaryFixedDim_highContrast = 2131034970;
        public static final int primaryFixedDim_mediumContrast = 2131034971;
        public static final int primaryFixed_highContrast = 2131034972;
        public static final int primaryFixed_mediumContrast = 2131034973;
        public static final int primary_highContrast = 2131034976;
        public static final int primary_mediumContrast = 2131034979;
        public static final int scrim = 2131034990;
        public static final int scrim_highContrast = 2131034991;
        public static final int scrim_mediumContrast = 2131034992;
        public static final int secondary = 2131034993;
        public static final int secondaryContainer = 2131034994;
        public static final int secondaryContainer_highContrast = 2131034995;
        public static final int secondaryContainer_mediumContrast = 2131034996;
        public static final int secondaryFixed = 2131034997;
        public static final int secondaryFixedDim = 2131034998;
        public static final int secondaryFixedDim_highContrast = 2131034999;
        public static final int secondaryFixedDim_mediumContrast = 2131035000;
        public static final int secondaryFixed_highContrast = 2131035001;
        public static final int secondaryFixed_mediumContrast = 2131035002;
        public static final int secondary_highContrast = 2131035003;
        public static final int secondary_mediumContrast = 2131035004;
        public static final int surface = 2131035009;
        public static final int surfaceBright = 2131035010;
        public static final int surfaceBright_highContrast = 2131035011;
        public static final int surfaceBright_mediumContrast = 2131035012;
        public static final int surfaceContainer = 2131035013;
        public static final int surfaceContainerHigh = 2131035014;
        public static final int surfaceContainerHigh_highContrast = 2131035015;
        public static final int surfaceContainerHigh_mediumContrast = 2131035016;
        public static final int surfaceContainerHighest = 2131035017;
        public static final int surfaceContainerHighest_highContrast = 2131035018;
        public static final int surfaceContainerHighest_mediumContrast = 2131035019;
        public static final int surfaceContainerLow = 2131035020;
        public static final int surfaceContainerLow_highContrast = 2131035021;
        public static final int surfaceContainerLow_mediumContrast = 2131035022;
        public static final int surfaceContainerLowest = 2131035023;
        public static final int surfaceContainerLowest_highContrast = 2131035024;
        public static final int surfaceContainerLowest_mediumContrast = 2131035025;
        public static final int surfaceContainer_highContrast = 2131035026;
        public static final int surfaceContainer_mediumContrast = 2131035027;
        public static final int surfaceDim = 2131035028;
        public static final int surfaceDim_highContrast = 2131035029;
        public static final int surfaceDim_mediumContrast = 2131035030;
        public static final int surfaceVariant = 2131035031;
        public static final int surfaceVariant_highContrast = 2131035032;
        public static final int surfaceVariant_mediumContrast = 2131035033;
        public static final int surface_highContrast = 2131035034;
        public static final int surface_mediumContrast = 2131035035;
        public static final int tertiary = 2131035044;
        public static final int tertiaryContainer = 2131035045;
        public static final int tertiaryContainer_highContrast = 2131035046;
        public static final int tertiaryContainer_mediumContrast = 2131035047;
        public static final int tertiaryFixed = 2131035048;
        public static final int tertiaryFixedDim = 2131035049;
        public static final int tertiaryFixedDim_highContrast = 2131035050;
        public static final int tertiaryFixedDim_mediumContrast = 2131035051;
        public static final int tertiaryFixed_highContrast = 2131035052;
        public static final int tertiaryFixed_mediumContrast = 2131035053;
        public static final int tertiary_highContrast = 2131035054;
        public static final int tertiary_mediumContrast = 2131035055;

        private color() {
        }
    }

    public static final class dimen {
        public static final int stan_110 = 2131100450;
        public static final int stan_160 = 2131100451;
        public static final int stan_60 = 2131100452;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int add_road_24 = 2131165304;
        public static final int app_icon_red = 2131165320;
        public static final int app_icon_yellow = 2131165327;
        public static final int app_icon_yellow_128 = 2131165328;
        public static final int ayapay = 2131165331;
        public static final int baby_calendar_32 = 2131165332;
        public static final int badge_primary = 2131165335;
        public static final int baseline_add_24 = 2131165336;
        public static final int baseline_people_24 = 2131165337;
        public static final int black_circle = 2131165338;
        public static final int black_white_car = 2131165339;
        public static final int blue_car = 2131165340;
        public static final int blue_circle = 2131165341;
        public static final int blue_marker = 2131165342;
        public static final int calendar_icon = 2131165353;
        public static final int car_icon = 2131165354;
        public static final int clock_outlined_green = 2131165356;
        public static final int clock_outlined_red = 2131165357;
        public static final int dollar_icon = 2131165383;
        public static final int excellent_log = 2131165386;
        public static final int filter_icon = 2131165388;
        public static final int gray_car = 2131165462;
        public static final int green_car = 2131165463;
        public static final int history_icon = 2131165465;
        public static final int ic_arrow_drop_down = 2131165485;
        public static final int ic_baseline_cancel_24 = 2131165489;
        public static final int ic_close_24 = 2131165510;
        public static final int ic_delete = 2131165511;
        public static final int ic_edit = 2131165515;
        public static final int ic_filter = 2131165516;
        public static final int ic_googlemap = 2131165521;
        public static final int ic_home_white = 2131165524;
        public static final int ic_launcher_background = 2131165527;
        public static final int ic_launcher_foreground = 2131165528;
        public static final int ic_list = 2131165529;
        public static final int ic_map_white = 2131165534;
        public static final int ic_menu_white = 2131165537;
        public static final int ic_monetization = 2131165539;
        public static final int ic_money = 2131165540;
        public static final int ic_printer_white = 2131165560;
        public static final int ic_search = 2131165569;
        public static final int ic_search_24 = 2131165570;
        public static final int ic_sort = 2131165572;
        public static final int ic_taxi = 2131165574;
        public static final int ic_wallet = 2131165577;
        public static final int ic_watch_white = 2131165578;
        public static final int icon_excellent = 2131165579;
        public static final int icon_viber = 2131165580;
        public static final int icon_viber_48 = 2131165581;
        public static final int kpay = 2131165588;
        public static final int location_map = 2131165603;
        public static final int map_icon = 2131165616;
        public static final int no_internet = 2131165670;
        public static final int passenger_onroad = 2131165687;
        public static final int phone = 2131165688;
        public static final int plan_basic = 2131165689;
        public static final int plan_premium = 2131165690;
        public static final int plan_standard = 2131165691;
        public static final int power_black = 2131165695;
        public static final int power_green = 2131165696;
        public static final int print_icon = 2131165697;
        public static final int rectangle_background = 2131165698;
        public static final int rectangle_red = 2131165699;
        public static final int red_car = 2131165700;
        public static final int red_circle = 2131165701;
        public static final int round_background = 2131165702;
        public static final int round_button_background = 2131165703;
        public static final int round_button_transparent_background = 2131165704;
        public static final int round_corner = 2131165705;
        public static final int round_dialog_background = 2131165706;
        public static final int search_icon = 2131165707;
        public static final int stop_hand = 2131165709;
        public static final int time_green_icon = 2131165713;
        public static final int time_icon = 2131165714;
        public static final int user_icon = 2131165737;
        public static final int wallet = 2131165738;
        public static final int warning_sign = 2131165739;
        public static final int wavemoney = 2131165740;
        public static final int yellow_car = 2131165741;

        private drawable() {
        }
    }

    public static final class font {
        public static final int aclonica_regular = 2131230720;
        public static final int digital_7 = 2131230721;
        public static final int digital_7_italic_ = 2131230722;
        public static final int digital_7_mono_ = 2131230723;
        public static final int digital_7_mono_italic = 2131230724;
        public static final int digital_bold = 2131230725;
        public static final int digital_regular = 2131230726;
        public static final int lexend_regular = 2131230728;
        public static final int luxuriousroman_regular = 2131230732;
        public static final int odibeesans_regular = 2131230733;
        public static final int robotoslab_regular = 2131230736;
        public static final int technology = 2131230737;
        public static final int technology_bold = 2131230738;
        public static final int technology_bold_italic = 2131230739;
        public static final int technology_italic = 2131230740;
        public static final int timesnewroman = 2131230741;
        public static final int vollkorn_regular = 2131230742;

        private font() {
        }
    }

    public static final class id {
        public static final int TimeChargesLayout = 2131296270;
        public static final int TimeChargesTextView = 2131296271;
        public static final int action_search = 2131296325;
        public static final int adView = 2131296329;
        public static final int add_car = 2131296331;
        public static final int balance = 2131296351;
        public static final int basicPlan = 2131296354;
        public static final int basicmainLayout = 2131296355;
        public static final int btnAdd = 2131296371;
        public static final int btnApply = 2131296372;
        public static final int btnBack = 2131296373;
        public static final int btnCalendar = 2131296375;
        public static final int btnCall = 2131296376;
        public static final int btnCancel = 2131296377;
        public static final int btnClose = 2131296378;
        public static final int btnDemand = 2131296379;
        public static final int btnHideMap = 2131296380;
        public static final int btnLogin = 2131296381;
        public static final int btnMap = 2131296382;
        public static final int btnPause = 2131296383;
        public static final int btnPrint = 2131296384;
        public static final int btnQrCode = 2131296385;
        public static final int btnSave = 2131296387;
        public static final int btnStartStop = 2131296388;
        public static final int btnTownship = 2131296390;
        public static final int btnTryAgain = 2131296391;
        public static final int btnViewMap = 2131296394;
        public static final int btnWaitingStartStop = 2131296395;
        public static final int btnWarning = 2131296396;
        public static final int byDriverId = 2131296398;
        public static final int byName = 2131296399;
        public static final int byPhoneNo = 2131296400;
        public static final int byWallet = 2131296401;
        public static final int car_icon = 2131296405;
        public static final int cardView = 2131296406;
        public static final int cardViewAddLocation = 2131296407;
        public static final int cardViewBalance = 2131296408;
        public static final int cardViewBrowsePhoto = 2131296409;
        public static final int cardViewCommissionMinus = 2131296410;
        public static final int cardViewCommissionPlus = 2131296411;
        public static final int cardViewDate = 2131296412;
        public static final int cardViewDriverDetail = 2131296413;
        public static final int cardViewDriverId = 2131296414;
        public static final int cardViewDriverName = 2131296415;
        public static final int cardViewFromDate = 2131296416;
        public static final int cardViewPhoneNo = 2131296418;
        public static final int cardViewRecycler = 2131296419;
        public static final int cardViewStatus = 2131296420;
        public static final int cardViewToDate = 2131296421;
        public static final int cardViewToolbar = 2131296422;
        public static final int cardViewTotalCommission = 2131296423;
        public static final int cardViewTotalIncome = 2131296424;
        public static final int cardViewTotalMember = 2131296425;
        public static final int cardViewTotalTrip = 2131296426;
        public static final int cardViewWalletStatus = 2131296427;
        public static final int card_Extra = 2131296428;
        public static final int card_Newgroup = 2131296429;
        public static final int card_TimeCharges = 2131296430;
        public static final int card_distance = 2131296431;
        public static final int cardviewStatus = 2131296432;
        public static final int cardviewSummaryInfo = 2131296433;
        public static final int checkPriceButton = 2131296443;
        public static final int chkAutoAdd = 2131296446;
        public static final int chkCng = 2131296447;
        public static final int constraintLayout = 2131296459;
        public static final int currencyTextView = 2131296471;
        public static final int cvPriceGroup = 2131296476;
        public static final int cvQrCode = 2131296477;
        public static final int distanceLayout = 2131296500;
        public static final int distanceTextView = 2131296501;
        public static final int div1_TimeCharges = 2131296502;
        public static final int div1_distance = 2131296503;
        public static final int div1_extra = 2131296504;
        public static final int dividerView = 2131296505;
        public static final int dividerView1 = 2131296506;
        public static final int dividerView2 = 2131296507;
        public static final int dpDateRange = 2131296508;
        public static final int drawerLayout = 2131296517;
        public static final int driverIdTextView = 2131296518;
        public static final int endAddressTextView = 2131296530;
        public static final int endTimeTextView = 2131296531;
        public static final int endtime_icon = 2131296533;
        public static final int etAmount = 2131296537;
        public static final int etCarType = 2131296538;
        public static final int etCode = 2131296539;
        public static final int etDisplayOrder = 2131296540;
        public static final int etDriverId = 2131296541;
        public static final int etFrom = 2131296542;
        public static final int etId = 2131296543;
        public static final int etLicenseNo = 2131296544;
        public static final int etLocationName = 2131296545;
        public static final int etName = 2131296546;
        public static final int etNote = 2131296547;
        public static final int etPassCode = 2131296548;
        public static final int etPasscode = 2131296549;
        public static final int etPhoneNo = 2131296550;
        public static final int etPlateNo = 2131296551;
        public static final int etPrice = 2131296552;
        public static final int etTo = 2131296553;
        public static final int etTownship = 2131296554;
        public static final int extraChargeLayout = 2131296558;
        public static final int extraLayout = 2131296559;
        public static final int extraTextView = 2131296560;
        public static final int fabOpenClose = 2131296561;
        public static final int filter = 2131296567;
        public static final int getOtpLayout = 2131296580;
        public static final int glh1 = 2131296583;
        public static final int glh2 = 2131296584;
        public static final int glh3 = 2131296585;
        public static final int glh4 = 2131296586;
        public static final int glhBottom = 2131296587;
        public static final int glv1 = 2131296588;
        public static final int glv15 = 2131296589;
        public static final int glv2 = 2131296590;
        public static final int glv30 = 2131296591;
        public static final int glv65 = 2131296592;
        public static final int glv85 = 2131296593;
        public static final int glv90 = 2131296594;
        public static final int groupImage = 2131296598;
        public static final int groupName = 2131296599;
        public static final int guideline1 = 2131296603;
        public static final int guideline2 = 2131296604;
        public static final int guideline3 = 2131296605;
        public static final int guidline1 = 2131296606;
        public static final int guidline2 = 2131296607;
        public static final int guidline3 = 2131296608;
        public static final int guidline4 = 2131296609;
        public static final int guidline5 = 2131296610;
        public static final int guidline6 = 2131296611;
        public static final int header_line_layout = 2131296612;
        public static final int header_title = 2131296613;
        public static final int ibClose = 2131296621;
        public static final int imageView = 2131296629;
        public static final int imageView2 = 2131296630;
        public static final int imageView3 = 2131296631;
        public static final int imageViewDelete = 2131296632;
        public static final int ivAddDistance = 2131296647;
        public static final int ivAddExtraCharge = 2131296648;
        public static final int ivAddTime = 2131296649;
        public static final int ivDT = 2131296650;
        public static final int ivDelete = 2131296651;
        public static final int ivEdit = 2131296653;
        public static final int ivEndTime = 2131296654;
        public static final int ivGroupImage = 2131296655;
        public static final int ivH = 2131296656;
        public static final int ivIcon = 2131296657;
        public static final int ivLoading = 2131296659;
        public static final int ivLogo = 2131296660;
        public static final int ivOT = 2131296661;
        public static final int ivPhone = 2131296662;
        public static final int ivPicture = 2131296664;
        public static final int ivQrCode = 2131296665;
        public static final int ivReload = 2131296666;
        public static final int ivSearch = 2131296667;
        public static final int ivStartTime = 2131296668;
        public static final int ivStatus = 2131296669;
        public static final int ivUserAvatar = 2131296670;
        public static final int ivUserImage = 2131296671;
        public static final int ivWallet = 2131296672;
        public static final int kmTextView = 2131296675;
        public static final int layout = 2131296677;
        public static final int layoutAdmin = 2131296678;
        public static final int layoutBackground = 2131296679;
        public static final int layoutDelete = 2131296680;
        public static final int layoutDistance = 2131296681;
        public static final int layoutEdit = 2131296682;
        public static final int layoutExtra = 2131296683;
        public static final int layoutExtraCharge = 2131296684;
        public static final int layoutGroup = 2131296685;
        public static final int layoutHeader = 2131296686;
        public static final int layoutIcon = 2131296687;
        public static final int layoutItem1 = 2131296688;
        public static final int layoutItem2 = 2131296689;
        public static final int layoutItems = 2131296690;
        public static final int layoutMain = 2131296691;
        public static final int layoutTime = 2131296692;
        public static final int layoutTrip = 2131296693;
        public static final int layoutWallet = 2131296694;
        public static final int layoutWalletStatus = 2131296695;
        public static final int lbTotalAmount = 2131296699;
        public static final int lbTotalAmt = 2131296700;
        public static final int lbTotalKm = 2131296701;
        public static final int lbTotalMn = 2131296702;
        public static final int lbWaitingMinute = 2131296703;
        public static final int lbWallet = 2131296704;
        public static final int leftGuideline = 2131296706;
        public static final int line_layout = 2131296712;
        public static final int line_layout2 = 2131296713;
        public static final int mainLayout = 2131296723;
        public static final int mainLogo = 2131296724;
        public static final int map = 2131296725;
        public static final int mapLayout = 2131296726;
        public static final int middleConstraintLayout = 2131296756;
        public static final int nav_Admin = 2131296789;
        public static final int nav_History = 2131296790;
        public static final int nav_Member = 2131296791;
        public static final int nav_Member_Location = 2131296792;
        public static final int nav_Restore = 2131296793;
        public static final int nav_Topup_Summary = 2131296794;
        public static final int nav_Wallet_History = 2131296795;
        public static final int nav_battery = 2131296796;
        public static final int nav_fuel_price = 2131296798;
        public static final int nav_location = 2131296800;
        public static final int nav_price = 2131296801;
        public static final int navigationView = 2131296802;
        public static final int pauseTimeTextView = 2131296855;
        public static final int premium_mainLayout = 2131296862;
        public static final int premium_plan = 2131296863;
        public static final int premiumimageView3 = 2131296864;
        public static final int recyclerView = 2131296871;
        public static final int recyclerViewExtraCharge = 2131296872;
        public static final int rightGuideline = 2131296876;
        public static final int scrollView = 2131296894;
        public static final int sort = 2131296925;
        public static final int standard_mainLayout = 2131296939;
        public static final int standard_plan = 2131296940;
        public static final int standardimageView3 = 2131296941;
        public static final int startAddressTextView = 2131296943;
        public static final int startTimeTextView = 2131296945;
        public static final int starttime_icon = 2131296948;
        public static final int textFieldCarType = 2131296977;
        public static final int textFieldName = 2131296978;
        public static final int textFieldPlateNo = 2131296979;
        public static final int textFieldTownship = 2131296980;
        public static final int textId = 2131296981;
        public static final int textInput_DisplayOrder = 2131296982;
        public static final int textInput_From = 2131296983;
        public static final int textInput_Name = 2131296984;
        public static final int textInput_PhoneNo = 2131296985;
        public static final int textInput_Price = 2131296986;
        public static final int textInput_To = 2131296987;
        public static final int textLicenseNo = 2131296988;
        public static final int textLocationName = 2131296989;
        public static final int textPasscode = 2131296990;
        public static final int textPhoneNo = 2131296991;
        public static final int textView = 2131296996;
        public static final int textView1 = 2131296997;
        public static final int textView11 = 2131296998;
        public static final int textView12 = 2131296999;
        public static final int textView13 = 2131297000;
        public static final int textView14 = 2131297001;
        public static final int textView15 = 2131297002;
        public static final int textView16 = 2131297003;
        public static final int textView18 = 2131297004;
        public static final int textView19 = 2131297005;
        public static final int textView2 = 2131297006;
        public static final int textView24 = 2131297007;
        public static final int textView3 = 2131297008;
        public static final int textView4 = 2131297009;
        public static final int textView5 = 2131297010;
        public static final int textView6 = 2131297011;
        public static final int textView7 = 2131297012;
        public static final int textView8 = 2131297013;
        public static final int textView9 = 2131297014;
        public static final int textViewAmount = 2131297015;
        public static final int textViewDriverId = 2131297017;
        public static final int textViewPhoneNo = 2131297019;
        public static final int textViewPoint = 2131297020;
        public static final int textViewPriceGroup = 2131297021;
        public static final int textViewTitleText = 2131297023;
        public static final int textViewTotalCommission = 2131297024;
        public static final int textViewTotalTrip = 2131297025;
        public static final int textviewAmount = 2131297039;
        public static final int textviewBalance = 2131297040;
        public static final int textviewCode = 2131297041;
        public static final int textviewCommissionMinus = 2131297042;
        public static final int textviewCommissionPlus = 2131297043;
        public static final int textviewComplainNo = 2131297044;
        public static final int textviewCurrency = 2131297045;
        public static final int textviewDriverId = 2131297046;
        public static final int textviewNote = 2131297047;
        public static final int textviewPasscode = 2131297048;
        public static final int textviewThank = 2131297049;
        public static final int textviewTopUp = 2131297050;
        public static final int textviewTotalCommission = 2131297051;
        public static final int textviewTotalIncome = 2131297052;
        public static final int textviewTotalMember = 2131297053;
        public static final int textviewTotalTrip = 2131297054;
        public static final int topConstraintLayout = 2131297063;
        public static final int topGuideline = 2131297064;
        public static final int topTextView = 2131297066;
        public static final int totalAmountTextView = 2131297067;
        public static final int totalKiloTextView = 2131297068;
        public static final int totalTimeTextView = 2131297069;
        public static final int travelTimeTextView = 2131297081;
        public static final int tv92 = 2131297083;
        public static final int tv92Price = 2131297084;
        public static final int tv95 = 2131297085;
        public static final int tv95Price = 2131297086;
        public static final int tvAmount = 2131297087;
        public static final int tvAutoAdd = 2131297088;
        public static final int tvBalance = 2131297089;
        public static final int tvCall = 2131297091;
        public static final int tvCarType = 2131297092;
        public static final int tvCharge = 2131297093;
        public static final int tvCharge2 = 2131297094;
        public static final int tvCommission = 2131297095;
        public static final int tvCommissionMinus = 2131297096;
        public static final int tvCommissionPlus = 2131297097;
        public static final int tvDate = 2131297099;
        public static final int tvDescription = 2131297100;
        public static final int tvDescription2 = 2131297101;
        public static final int tvDiesel = 2131297102;
        public static final int tvDieselPrice = 2131297103;
        public static final int tvDisplayId = 2131297104;
        public static final int tvDivision = 2131297105;
        public static final int tvDriverId = 2131297106;
        public static final int tvDriverName = 2131297107;
        public static final int tvDriverStatus = 2131297108;
        public static final int tvEndTime = 2131297110;
        public static final int tvExcellentAd = 2131297111;
        public static final int tvFrom = 2131297112;
        public static final int tvFromDate = 2131297113;
        public static final int tvFullName = 2131297114;
        public static final int tvGroupName = 2131297115;
        public static final int tvHeaderPoint = 2131297116;
        public static final int tvLoadingText = 2131297117;
        public static final int tvLocationName = 2131297118;
        public static final int tvMinusAmount = 2131297120;
        public static final int tvMultiply = 2131297121;
        public static final int tvName = 2131297122;
        public static final int tvNote = 2131297123;
        public static final int tvPDiesel = 2131297124;
        public static final int tvPDieselPrice = 2131297125;
        public static final int tvPhoneNo = 2131297126;
        public static final int tvPlateNo = 2131297128;
        public static final int tvPrice = 2131297129;
        public static final int tvPriceGroup = 2131297130;
        public static final int tvProfile = 2131297131;
        public static final int tvQuantity = 2131297132;
        public static final int tvRequestBy = 2131297133;
        public static final int tvRequestDate = 2131297134;
        public static final int tvRequestStatus = 2131297135;
        public static final int tvStandard11 = 2131297136;
        public static final int tvStandard12 = 2131297137;
        public static final int tvStandard13 = 2131297138;
        public static final int tvStandard14 = 2131297139;
        public static final int tvStandard15 = 2131297140;
        public static final int tvStandard16 = 2131297141;
        public static final int tvStartDate = 2131297142;
        public static final int tvStartTime = 2131297143;
        public static final int tvStatus = 2131297144;
        public static final int tvTitle = 2131297145;
        public static final int tvTo = 2131297146;
        public static final int tvToDate = 2131297147;
        public static final int tvTopUp = 2131297148;
        public static final int tvTotalAmount = 2131297149;
        public static final int tvTotalCommission = 2131297150;
        public static final int tvTotalIncome = 2131297151;
        public static final int tvTotalKm = 2131297152;
        public static final int tvTotalMember = 2131297153;
        public static final int tvTotalTrip = 2131297154;
        public static final int tvTripEndTime = 2131297155;
        public static final int tvTripStartTime = 2131297156;
        public static final int tvWaitingMinute = 2131297157;
        public static final int tvWallet = 2131297158;
        public static final int tvWalletInfo = 2131297159;
        public static final int tvWalletStatus = 2131297160;
        public static final int tvWalletType = 2131297161;
        public static final int tv_From = 2131297162;
        public static final int tv_Price = 2131297163;
        public static final int tv_To = 2131297164;
        public static final int tvpremium11 = 2131297165;
        public static final int tvpremium12 = 2131297166;
        public static final int tvpremium13 = 2131297167;
        public static final int tvpremium14 = 2131297168;
        public static final int tvpremium15 = 2131297169;
        public static final int vgl50Percent = 2131297179;
        public static final int waitingTimeTextView = 2131297189;
        public static final int wallet_request = 2131297190;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_location = 2131492892;
        public static final int activity_addfixedpricetrip = 2131492893;
        public static final int activity_adily_wallet_summary = 2131492894;
        public static final int activity_check_price = 2131492896;
        public static final int activity_group = 2131492897;
        public static final int activity_group_admin = 2131492898;
        public static final int activity_group_wallet = 2131492899;
        public static final int activity_list_filter = 2131492900;
        public static final int activity_login = 2131492901;
        public static final int activity_main = 2131492902;
        public static final int activity_profile = 2131492904;
        public static final int activity_share_map = 2131492905;
        public static final int activity_splash = 2131492906;
        public static final int activity_trip_detail = 2131492907;
        public static final int activity_trip_lists = 2131492908;
        public static final int activity_trip_lists_new = 2131492909;
        public static final int activity_wallet_history = 2131492910;
        public static final int activity_wallet_request = 2131492911;
        public static final int charges_layout = 2131492915;
        public static final int content_main = 2131492916;
        public static final int dialog_add_admin = 2131492934;
        public static final int dialog_distance_charge = 2131492936;
        public static final int dialog_extra_charge = 2131492937;
        public static final int distance_price_list_item = 2131492938;
        public static final int extra_charge_edit_history_layout = 2131492939;
        public static final int extra_price_list_item = 2131492941;
        public static final int item_admin = 2131492944;
        public static final int item_charge = 2131492945;
        public static final int item_driver = 2131492946;
        public static final int item_driver_income = 2131492947;
        public static final int item_extra_charge = 2131492948;
        public static final int item_extra_charge_edit_history = 2131492949;
        public static final int item_fuel_price = 2131492950;
        public static final int item_group = 2131492951;
        public static final int item_group_size50 = 2131492952;
        public static final int item_popup_group_plan = 2131492953;
        public static final int item_popup_menu = 2131492954;
        public static final int item_tmslocation = 2131492955;
        public static final int item_trip_wallet = 2131492956;
        public static final int item_wallet_request = 2131492957;
        public static final int loading_layout = 2131492959;
        public static final int map_tooltip = 2131492965;
        public static final int nav_header = 2131493012;
        public static final int no_internet_connection_layout = 2131493013;
        public static final int popup_adddrivergroup = 2131493022;
        public static final int popup_addwallet = 2131493023;
        public static final int popup_dropdown = 2131493024;
        public static final int popup_profile = 2131493027;
        public static final int popup_requestwallet = 2131493028;
        public static final int popup_setdriverid = 2131493029;
        public static final int popup_wallet_passcode = 2131493030;
        public static final int popup_wallet_request = 2131493031;
        public static final int recyclerview_list = 2131493032;
        public static final int recyclerview_with_adbanner = 2131493033;
        public static final int trip_info_widget = 2131493039;

        private layout() {
        }
    }

    public static final class menu {
        public static final int main_popup_menu = 2131623936;
        public static final int manage_car_menu = 2131623937;
        public static final int nav_menu = 2131623938;
        public static final int trip_detail_menu = 2131623939;
        public static final int trip_list_menu = 2131623940;
        public static final int wallet_request_menu = 2131623942;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int AdMobAppId = 2131886080;
        public static final int AdUnitId = 2131886081;
        public static final int app_name = 2131886111;
        public static final int appopen = 2131886114;
        public static final int close = 2131886137;
        public static final int google_maps_key = 2131886173;
        public static final int interstitial = 2131886177;
        public static final int open = 2131886308;
        public static final int reward = 2131886315;
        public static final int title_activity_main = 2131886334;
        public static final int title_activity_maps = 2131886335;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int DialogAnimation = 2131951908;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131952054;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }

    private R() {
    }
}
