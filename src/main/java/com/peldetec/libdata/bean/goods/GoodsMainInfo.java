/*
 * Holds a tree of data beans for one goods record and its sections, such as transport_rule, share,
 * coupon, comment, shop, cart and promotion, and flattens that tree into an Android Parcel and
 * back. GoodsMainInfo.writeToParcel writes each section in a fixed sequence and passes each
 * Parcelable section to that section's own writeToParcel. The protected Parcel constructor
 * rebuilds the sections through each nested CREATOR in the same sequence. The parcel holds no
 * field names or tags, so each value's position depends only on call order, and every
 * writeToParcel must match its constructor read for read. Nested classes that are not Parcelable,
 * and fields their owner does not write, come back null or zero after a round trip.
 */
package com.peldetec.libdata.bean.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root of the tree. Each of its sixteen fields is written by writeToParcel and read back by the
 * Parcel constructor. The only declared constructor is protected and takes a Parcel, so the
 * setters below change an instance that already exists rather than fill a fresh one.
 */
public class GoodsMainInfo implements Parcelable {
    /**
     * First value in the parcel. writeParcelable stores the concrete class name ahead of the
     * bean's own fields, so readParcelable can locate GoodsBean.CREATOR. A null goods is written
     * as a null class name and reads back as null.
     */
    private GoodsBean goods;
    private TransportRuleBean transport_rule;
    private ShareBean share;
    private GoodsDetailJumpBean goods_detail_jump;
    private CouponBean coupon;
    private CommentBean comment;
    private ShowOrderBean show_order;
    private ShopBean shop;
    private MemberDayBean memberDay;
    private CartBean cart;
    /**
     * Written with writeTypedList, which records the element count, or -1 for a null list, before
     * the elements. createTypedArrayList turns -1 back into null and 0 into an empty ArrayList, so
     * null and empty stay distinct after a round trip.
     */
    private List<BasicsServerBean> basics_server;
    /**
     * Fourteenth value in the parcel although it is declared twelfth. writeToParcel emits it after
     * collage_list rather than next to basics_server.
     */
    private List<ReplayBean> replay;

    /**
     * Fifteenth value in the parcel. The bean inside it lays out three doubles of its own.
     */
    private DefalutDistributionBean defalut_distribution;
    /**
     * Thirteenth value in the parcel, between promotion and replay. Its elements are rebuilt
     * through CollageBean.CREATOR.
     */
    private List<CollageBean> collage_list;

    /**
     * Last value in the parcel. Any section added after it must also be read after it in the
     * constructor, or the reads will no longer line up with the writes.
     */
    private CollageDescBean collage_desc;
    /**
     * Twelfth of the sixteen parcel values. PromotionBean lays out its own twenty fields inside
     * that one slot.
     */
    private PromotionBean promotion;

    public CollageDescBean getCollage_desc() {
        return collage_desc;
    }

    /**
     * Stores the given reference as it is, with no copy. The caller and this instance then share
     * one bean, and the next writeToParcel writes whatever that bean holds at that moment.
     */
    public void setCollage_desc(CollageDescBean collage_desc) {
        this.collage_desc = collage_desc;
    }

    public List<CollageBean> getCollage_list() {
        return collage_list;
    }

    /**
     * Keeps the caller's list object itself. Elements the caller adds or removes later are also
     * seen by the next writeToParcel.
     */
    public void setCollage_list(List<CollageBean> collage_list) {
        this.collage_list = collage_list;
    }

    public DefalutDistributionBean getDefalut_distribution() {
        return defalut_distribution;
    }

    public void setDefalut_distribution(DefalutDistributionBean defalut_distribution) {
        this.defalut_distribution = defalut_distribution;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    /**
     * Reads the sixteen sections in the order writeToParcel wrote them. Each read advances the
     * parcel's position, so one read too many or too few shifts every later value. For example,
     * dropping the transport_rule read would make the share read start at the bytes written for
     * TransportRuleBean. Every section after that point would then be taken from the wrong
     * position.
     */
    protected GoodsMainInfo(Parcel in) {
        // Each readParcelable is given the class loader of the expected type so that the class
        // name recorded by writeParcelable can be resolved. A section written as null comes back
        // as null rather than as an empty bean.
        goods = in.readParcelable(GoodsBean.class.getClassLoader());
        transport_rule = in.readParcelable(TransportRuleBean.class.getClassLoader());
        share = in.readParcelable(ShareBean.class.getClassLoader());
        goods_detail_jump = in.readParcelable(GoodsDetailJumpBean.class.getClassLoader());
        coupon = in.readParcelable(CouponBean.class.getClassLoader());
        comment = in.readParcelable(CommentBean.class.getClassLoader());
        show_order = in.readParcelable(ShowOrderBean.class.getClassLoader());
        shop = in.readParcelable(ShopBean.class.getClassLoader());
        memberDay = in.readParcelable(MemberDayBean.class.getClassLoader());
        cart = in.readParcelable(CartBean.class.getClassLoader());
        // Yields null when a null list was written and a new ArrayList otherwise. After
        // unparceling, basics_server is therefore an ArrayList, whatever List type the writer
        // held.
        basics_server = in.createTypedArrayList(BasicsServerBean.CREATOR);
        // Read here to match the write of promotion between basics_server and
        // collage_list.
        promotion = in.readParcelable(PromotionBean.class.getClassLoader());
        // Read after promotion to mirror the write sequence. Each element is produced by
        // CollageBean.CREATOR, which reads three ints and three strings.
        collage_list = in.createTypedArrayList(CollageBean.CREATOR);
        // replay follows collage_list in the parcel. Each ReplayBean element reads an int and two
        // strings.
        replay = in.createTypedArrayList(ReplayBean.CREATOR);
        // defalut_distribution and collage_desc are read last because writeToParcel emits them
        // last. Reordering these two reads swaps which creator sees which bytes.
        defalut_distribution = in.readParcelable(DefalutDistributionBean.class.getClassLoader());
        collage_desc = in.readParcelable(CollageDescBean.class.getClassLoader());
    }

    /**
     * Android looks up a public static field named CREATOR when it unparcels this class, so the
     * field's name and its static final form must stay as they are. createFromParcel only
     * delegates to the protected constructor.
     */
    public static final Creator<GoodsMainInfo> CREATOR = new Creator<GoodsMainInfo>() {
        @Override
        public GoodsMainInfo createFromParcel(Parcel in) {
            return new GoodsMainInfo(in);
        }

        @Override
        public GoodsMainInfo[] newArray(int size) {
            return new GoodsMainInfo[size];
        }
    };

    /**
     * Returns 0 because none of the sections writes a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the sixteen sections in a fixed order that the Parcel constructor reads back one for
     * one. flags is passed to each writeParcelable call; the writeTypedList calls here take no
     * flags argument.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable puts the class name first and then calls GoodsBean.writeToParcel, which
        // lays out fifty-seven values of its own. A null goods writes only the null name.
        dest.writeParcelable(goods, flags);
        dest.writeParcelable(transport_rule, flags);
        dest.writeParcelable(share, flags);
        dest.writeParcelable(goods_detail_jump, flags);
        dest.writeParcelable(coupon, flags);
        dest.writeParcelable(comment, flags);
        dest.writeParcelable(show_order, flags);
        dest.writeParcelable(shop, flags);
        dest.writeParcelable(memberDay, flags);
        dest.writeParcelable(cart, flags);
        // writeTypedList writes the size and then, for each element, a presence marker followed by
        // that BasicsServerBean's title and content. A null element reads back as null in the
        // rebuilt list.
        dest.writeTypedList(basics_server);
        dest.writeParcelable(promotion, flags);
        // Written here, after promotion, to match the constructor's read position. Moving any of
        // the typed-list writes means making the same move among the reads.
        dest.writeTypedList(collage_list);
        dest.writeTypedList(replay);
        // The final two sections go out in the same order that the constructor reads them at its
        // end.
        dest.writeParcelable(defalut_distribution, flags);
        dest.writeParcelable(collage_desc, flags);
    }


    /**
     * Its parcel form is three doubles: discount_price, self_buy and distribution_buy. All three
     * share one type, so a misordered read would not fail but would mix values silently. If the
     * discount_price and self_buy reads swapped places, a bean written as 9.5 and 12.0 would come
     * back as 12.0 and 9.5 with no error.
     */
    public static class DefalutDistributionBean implements Parcelable {
        /**
         * The constructor comes before the field declarations. Java resolves the fields wherever
         * they are declared in the class body, so this placement does not affect the parcel
         * layout.
         */
        protected DefalutDistributionBean(Parcel in) {
            discount_price = in.readDouble();
            self_buy = in.readDouble();
            distribution_buy = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(discount_price);
            dest.writeDouble(self_buy);
            dest.writeDouble(distribution_buy);
        }

        public static final Creator<DefalutDistributionBean> CREATOR = new Creator<DefalutDistributionBean>() {
            @Override
            public DefalutDistributionBean createFromParcel(Parcel in) {
                return new DefalutDistributionBean(in);
            }

            @Override
            public DefalutDistributionBean[] newArray(int size) {
                return new DefalutDistributionBean[size];
            }
        };

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public double getSelf_buy() {
            return self_buy;
        }

        public void setSelf_buy(double self_buy) {
            this.self_buy = self_buy;
        }

        /**
         * Returns distribution_buy although the accessor is named getSelfdistribution_buy.
         * setSelfdistribution_buy below writes to that same field.
         */
        public double getSelfdistribution_buy() {
            return distribution_buy;
        }

        public void setSelfdistribution_buy(double selfdistribution_buy) {
            this.distribution_buy = selfdistribution_buy;
        }

        /**
         * These hold 0.0 until the constructor body runs. The only declared constructor then fills
         * all three from the parcel.
         */
        private double discount_price;
        private double self_buy;
        private double distribution_buy;

        @Override
        public int describeContents() {
            return 0;
        }
    }


    /**
     * Its parcel form is three ints (collage_no, collage_id, customer_id) followed by three
     * strings (create_time, portrait, nickname). Because the three ints share a type, a misordered
     * read gives wrong numbers without an error. Written as 3, 17, 42 and read with collage_id
     * first, it would give collage_id 3 and collage_no 17.
     */
    public static class CollageBean implements Parcelable {
        protected CollageBean(Parcel in) {
            collage_no = in.readInt();
            collage_id = in.readInt();
            customer_id = in.readInt();
            // readString returns null wherever null was written, so create_time, portrait and
            // nickname may be null after unparceling.
            create_time = in.readString();
            portrait = in.readString();
            nickname = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must keep the constructor's order. GoodsMainInfo's collage_list contributes one of
            // these six-value blocks per element.
            dest.writeInt(collage_no);
            dest.writeInt(collage_id);
            dest.writeInt(customer_id);
            dest.writeString(create_time);
            dest.writeString(portrait);
            dest.writeString(nickname);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CollageBean> CREATOR = new Creator<CollageBean>() {
            @Override
            public CollageBean createFromParcel(Parcel in) {
                return new CollageBean(in);
            }

            @Override
            public CollageBean[] newArray(int size) {
                return new CollageBean[size];
            }
        };

        public int getCollage_no() {
            return collage_no;
        }

        public void setCollage_no(int collage_no) {
            this.collage_no = collage_no;
        }

        public int getCollage_id() {
            return collage_id;
        }

        public void setCollage_id(int collage_id) {
            this.collage_id = collage_id;
        }

        public int getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(int customer_id) {
            this.customer_id = customer_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Declared after the accessors. Declaration order has no effect on the parcel; only the
         * constructor and writeToParcel set the layout.
         */
        private int collage_no;
        private int collage_id;
        private int customer_id;
        private String create_time;
        private String portrait;
        private String nickname;
    }

    /**
     * Its parcel form is two strings, content followed by img. CREATOR is initialised when the
     * class loads and calls the protected constructor only when a parcel is read.
     */
    public static class CollageDescBean implements Parcelable {
        public static final Creator<CollageDescBean> CREATOR = new Creator<CollageDescBean>() {
            @Override
            public CollageDescBean createFromParcel(Parcel in) {
                return new CollageDescBean(in);
            }

            @Override
            public CollageDescBean[] newArray(int size) {
                return new CollageDescBean[size];
            }
        };

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private String content;
        private String img;

        /**
         * Reads content before img, the same order in which writeToParcel writes them.
         */
        protected CollageDescBean(Parcel in) {
            content = in.readString();
            img = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Its parcel form is the int question_id followed by the strings question and replay_num.
     * replay_num is kept as a String, so any numeric use must parse it and allow for null.
     */
    public static class ReplayBean implements Parcelable {
        private int question_id;
        private String question;
        private String replay_num;

        /**
         * The int, string, string order must match writeToParcel. Reading question before
         * question_id would take the int's bytes as the start of a string.
         */
        protected ReplayBean(Parcel in) {
            question_id = in.readInt();
            question = in.readString();
            replay_num = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(question_id);
            dest.writeString(question);
            dest.writeString(replay_num);
        }

        public static final Creator<ReplayBean> CREATOR = new Creator<ReplayBean>() {
            @Override
            public ReplayBean createFromParcel(Parcel in) {
                return new ReplayBean(in);
            }

            @Override
            public ReplayBean[] newArray(int size) {
                return new ReplayBean[size];
            }
        };

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getReplay_num() {
            return replay_num;
        }

        public void setReplay_num(String replay_num) {
            this.replay_num = replay_num;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }


    public CartBean getCart() {
        return cart;
    }

    /**
     * Replaces the cart section. The next writeToParcel writes whatever reference is held then,
     * including null, which reads back as null.
     */
    public void setCart(CartBean cart) {
        this.cart = cart;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public TransportRuleBean getTransport_rule() {
        return transport_rule;
    }

    public void setTransport_rule(TransportRuleBean transport_rule) {
        this.transport_rule = transport_rule;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public GoodsDetailJumpBean getGoods_detail_jump() {
        return goods_detail_jump;
    }

    public void setGoods_detail_jump(GoodsDetailJumpBean goods_detail_jump) {
        this.goods_detail_jump = goods_detail_jump;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public ShowOrderBean getShow_order() {
        return show_order;
    }

    public void setShow_order(ShowOrderBean show_order) {
        this.show_order = show_order;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public MemberDayBean getMemberDay() {
        return memberDay;
    }

    public void setMemberDay(MemberDayBean memberDay) {
        this.memberDay = memberDay;
    }

    /**
     * Returns the stored list itself rather than a copy. Callers that modify it change what
     * writeToParcel will emit.
     */
    public List<BasicsServerBean> getBasics_server() {
        return basics_server;
    }

    public void setBasics_server(List<BasicsServerBean> basics_server) {
        this.basics_server = basics_server;
    }

    public List<ReplayBean> getReplay() {
        return replay;
    }

    public void setReplay(List<ReplayBean> replay) {
        this.replay = replay;
    }

    /**
     * Its parcel layout follows the Parcel constructor's read order, which differs from the order
     * in which the fields are declared; time_stamp, for one, is declared mid-class but written
     * ninth. params, prohibit_message, goods_label and reach_time are neither written nor read.
     * After a round trip they are null, null, null and 0.
     */
    public static class GoodsBean implements Parcelable {
        private String goods_id;
        private String name;
        private String cover;
        private String on_sale;
        private String activity_id;
        private String active;
        /**
         * start_time and end_time are longs in this bean. OptionsBean and GoodsLabel keep fields
         * of the same names as strings.
         */
        private long start_time;
        private long end_time;
        private int limit_num;
        private int stock;
        private String click_count;
        private String total_sale_count;
        private String sale_count;
        private String platform_currency;
        private String description;
        private String default_option;
        private String prohibit;
        /**
         * total and rest are ints here but strings in OptionsBean, so values copied between the
         * two need a conversion and a null check.
         */
        private int total;
        private int rest;
        private String shop_id;
        private String is_transport;
        private String category_name;
        private String topic_type;
        private String date_end;
        private String shop_name;
        private int limit_time;
        /**
         * package_price is the bean's only double; price, market_price, activity_price and the
         * other prices are strings. Reading it with anything but readDouble would consume the
         * wrong width.
         */
        private double package_price;
        private String thumb_img;
        private String shop_cover;
        private String desc;
        private String seo_description;
        private String price;
        private String shipper_country;
        private String want_buy;
        private int collection;

        /**
         * ProhibitMessageBean and GoodsLabel do not implement Parcelable, and neither field
         * appears in the constructor or in writeToParcel.
         */
        private ProhibitMessageBean prohibit_message;
        private GoodsLabel goods_label;
        private String activity_icon;
        private List<String> images;
        private List<String> images_big;
        /**
         * params holds ParamsBean, which is not Parcelable, and stays out of the parcel. specs and
         * options are parceled as typed lists through their own CREATORs.
         */
        private List<ParamsBean> params;
        private List<SpecsBean> specs;
        private List<OptionsBean> options;
        private String goodsOptionDes;
        private String category_id;
        private String market_price;
        private String activity_price;
        /**
         * The "1" comes from a field initialiser, which runs before the Parcel constructor body.
         * That body then replaces it with the parceled value, so a rebuilt instance holds whatever
         * was written, null included.
         */
        private String chooseNumber = "1";
        private int goodsNumer;
        private int goods_show_number;
        private int goods_show_status;
        private int free_shipping;
        private long time_news;
        /**
         * reach_time is not parceled, unlike time_news beside it, so it reads 0 on any instance
         * built from a parcel.
         */
        private long reach_time;

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        /**
         * Declared here, but written and read ninth, straight after end_time. start_time, end_time
         * and time_stamp form one run of three longs in the parcel.
         */
        private long time_stamp;


        /**
         * stock_min, is_collage and collage_price are parceled in that order, just after time_news
         * and before bewrite.
         */
        private int stock_min;

        private int is_collage;

        private String collage_price;


        public String getScheduled_price() {
            return scheduled_price;
        }

        public void setScheduled_price(String scheduled_price) {
            this.scheduled_price = scheduled_price;
        }

        public int getIs_scheduled() {
            return is_scheduled;
        }

        public void setIs_scheduled(int is_scheduled) {
            this.is_scheduled = is_scheduled;
        }

        /**
         * is_scheduled and scheduled_price are the final two values of the bean's parcel, written
         * after bewrite.
         */
        private int is_scheduled;
        private String scheduled_price;

        public String getCollage_price() {
            return collage_price;
        }

        public void setCollage_price(String collage_price) {
            this.collage_price = collage_price;
        }


        public int getStock_min() {
            return stock_min;
        }

        public void setStock_min(int stock_min) {
            this.stock_min = stock_min;
        }

        public long getTime_news() {
            return time_news;
        }

        public void setTime_news(long time_news) {
            this.time_news = time_news;
        }

        public long getReach_time() {
            return reach_time;
        }

        public void setReach_time(long reach_time) {
            this.reach_time = reach_time;
        }

        public int getFree_shipping() {
            return free_shipping;
        }

        public void setFree_shipping(int free_shipping) {
            this.free_shipping = free_shipping;
        }

        public String getActivity_price() {
            return activity_price;
        }

        public void setActivity_price(String activity_price) {
            this.activity_price = activity_price;
        }

        public int getGoods_show_number() {
            return goods_show_number;
        }

        public void setGoods_show_number(int goods_show_number) {
            this.goods_show_number = goods_show_number;
        }

        public int getGoods_show_status() {
            return goods_show_status;
        }

        public void setGoods_show_status(int goods_show_status) {
            this.goods_show_status = goods_show_status;
        }

        public int getIs_collage() {
            return is_collage;
        }

        public void setIs_collage(int is_collage) {
            this.is_collage = is_collage;
        }

        public List<String> getBewrite() {
            return bewrite;
        }

        public void setBewrite(List<String> bewrite) {
            this.bewrite = bewrite;
        }

        /**
         * Written with writeStringList, so a null list comes back null and an empty one comes back
         * as an empty ArrayList.
         */
        private List<String> bewrite;

        /**
         * Reads fifty-seven values in sequence: strings, ints, four longs, one double, three
         * string lists and two typed lists. Where neighbouring values share a type, a misplaced
         * read succeeds silently with the wrong value. Where the types differ, every value after
         * it is taken from the wrong offset.
         */
        protected GoodsBean(Parcel in) {
            goods_id = in.readString();
            name = in.readString();
            cover = in.readString();
            on_sale = in.readString();
            activity_id = in.readString();
            active = in.readString();
            // Three longs in a row. Swapping any two of these reads would exchange their values
            // with no error; for example, start_time would take time_stamp's value.
            start_time = in.readLong();
            end_time = in.readLong();
            time_stamp = in.readLong();
            limit_num = in.readInt();
            stock = in.readInt();
            click_count = in.readString();
            total_sale_count = in.readString();
            sale_count = in.readString();
            platform_currency = in.readString();
            description = in.readString();
            default_option = in.readString();
            prohibit = in.readString();
            total = in.readInt();
            rest = in.readInt();
            shop_id = in.readString();
            is_transport = in.readString();
            category_name = in.readString();
            topic_type = in.readString();
            date_end = in.readString();
            shop_name = in.readString();
            limit_time = in.readInt();
            // readDouble must match writeDouble. An int read here would consume four bytes instead
            // of eight and shift every value after it.
            package_price = in.readDouble();
            thumb_img = in.readString();
            shop_cover = in.readString();
            desc = in.readString();
            seo_description = in.readString();
            price = in.readString();
            shipper_country = in.readString();
            want_buy = in.readString();
            collection = in.readInt();
            activity_icon = in.readString();
            // createStringArrayList mirrors writeStringList: a -1 count gives null, and any other
            // count gives a new ArrayList of that many strings, which may themselves be null.
            images = in.createStringArrayList();
            images_big = in.createStringArrayList();
            // Each SpecsBean reads its own nested items list in turn, so the specs block spans a
            // variable number of values that depends on the item counts.
            specs = in.createTypedArrayList(SpecsBean.CREATOR);
            options = in.createTypedArrayList(OptionsBean.CREATOR);
            goodsOptionDes = in.readString();
            category_id = in.readString();
            market_price = in.readString();
            activity_price = in.readString();
            // Overwrites the initialiser's "1" with the parceled value, which can be null if null
            // was written.
            chooseNumber = in.readString();
            goodsNumer = in.readInt();
            goods_show_number = in.readInt();
            goods_show_status = in.readInt();
            free_shipping = in.readInt();
            time_news = in.readLong();
            stock_min = in.readInt();
            is_collage = in.readInt();
            collage_price = in.readString();
            // bewrite comes after collage_price and just before the two scheduled values that
            // close the parcel.
            bewrite = in.createStringArrayList();

            // The two values read last. New values belong after these in both methods so that the
            // earlier positions stay where they are.
            is_scheduled = in.readInt();
            scheduled_price = in.readString();

        }

        /**
         * Writes the same fifty-seven values that the constructor reads, in the same order. Any
         * change here needs the identical change in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(goods_id);
            dest.writeString(name);
            dest.writeString(cover);
            dest.writeString(on_sale);
            dest.writeString(activity_id);
            dest.writeString(active);
            dest.writeLong(start_time);
            dest.writeLong(end_time);
            // Written after end_time, not where time_stamp is declared, to match the constructor's
            // ninth read.
            dest.writeLong(time_stamp);
            dest.writeInt(limit_num);
            dest.writeInt(stock);
            dest.writeString(click_count);
            dest.writeString(total_sale_count);
            dest.writeString(sale_count);
            dest.writeString(platform_currency);
            dest.writeString(description);
            dest.writeString(default_option);
            dest.writeString(prohibit);
            dest.writeInt(total);
            dest.writeInt(rest);
            dest.writeString(shop_id);
            dest.writeString(is_transport);
            dest.writeString(category_name);
            dest.writeString(topic_type);
            dest.writeString(date_end);
            dest.writeString(shop_name);
            dest.writeInt(limit_time);
            // The only writeDouble in the bean. It pairs with readDouble at the same position in
            // the constructor.
            dest.writeDouble(package_price);
            dest.writeString(thumb_img);
            dest.writeString(shop_cover);
            dest.writeString(desc);
            dest.writeString(seo_description);
            dest.writeString(price);
            dest.writeString(shipper_country);
            dest.writeString(want_buy);
            dest.writeInt(collection);
            dest.writeString(activity_icon);
            // writeStringList records the count (-1 for null) and then each string. images and
            // images_big go out as two separate lists.
            dest.writeStringList(images);
            dest.writeStringList(images_big);
            // writeTypedList hands each SpecsBean and OptionsBean to that bean's own
            // writeToParcel, so both lists carry their beans' full layouts inline.
            dest.writeTypedList(specs);
            dest.writeTypedList(options);
            dest.writeString(goodsOptionDes);
            dest.writeString(category_id);
            dest.writeString(market_price);
            dest.writeString(activity_price);
            dest.writeString(chooseNumber);
            dest.writeInt(goodsNumer);
            dest.writeInt(goods_show_number);
            dest.writeInt(goods_show_status);
            dest.writeInt(free_shipping);
            dest.writeLong(time_news);
            dest.writeInt(stock_min);
            dest.writeInt(is_collage);
            dest.writeString(collage_price);
            dest.writeStringList(bewrite);

            // Last two writes. They pair with the last two reads in the constructor.
            dest.writeInt(is_scheduled);
            dest.writeString(scheduled_price);
        }

        /**
         * Located through the class name that GoodsMainInfo's writeParcelable records.
         * createFromParcel only forwards to the protected constructor.
         */
        public static final Creator<GoodsBean> CREATOR = new Creator<GoodsBean>() {
            @Override
            public GoodsBean createFromParcel(Parcel in) {
                return new GoodsBean(in);
            }

            @Override
            public GoodsBean[] newArray(int size) {
                return new GoodsBean[size];
            }
        };

        public long getTime_stamp() {
            return time_stamp;
        }

        public void setTime_stamp(long time_stamp) {
            this.time_stamp = time_stamp;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }


        public int getGoodsNumer() {
            return goodsNumer;
        }

        public void setGoodsNumer(int goodsNumer) {
            this.goodsNumer = goodsNumer;
        }


        public String getGoodsOptionDes() {
            return goodsOptionDes;
        }

        public void setGoodsOptionDes(String goodsOptionDes) {
            this.goodsOptionDes = goodsOptionDes;
        }


        public String getChooseNumber() {
            return chooseNumber;
        }

        public void setChooseNumber(String chooseNumber) {
            this.chooseNumber = chooseNumber;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(String on_sale) {
            this.on_sale = on_sale;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getActive() {
            return active;
        }

        public void setActive(String active) {
            this.active = active;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getLimit_num() {
            return limit_num;
        }

        public void setLimit_num(int limit_num) {
            this.limit_num = limit_num;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getClick_count() {
            return click_count;
        }

        public void setClick_count(String click_count) {
            this.click_count = click_count;
        }

        public String getTotal_sale_count() {
            return total_sale_count;
        }

        public void setTotal_sale_count(String total_sale_count) {
            this.total_sale_count = total_sale_count;
        }

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }

        public String getPlatform_currency() {
            return platform_currency;
        }

        public void setPlatform_currency(String platform_currency) {
            this.platform_currency = platform_currency;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDefault_option() {
            return default_option;
        }

        public void setDefault_option(String default_option) {
            this.default_option = default_option;
        }

        public String getProhibit() {
            return prohibit;
        }

        public void setProhibit(String prohibit) {
            this.prohibit = prohibit;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getRest() {
            return rest;
        }

        public void setRest(int rest) {
            this.rest = rest;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getIs_transport() {
            return is_transport;
        }

        public void setIs_transport(String is_transport) {
            this.is_transport = is_transport;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(String topic_type) {
            this.topic_type = topic_type;
        }

        public String getDate_end() {
            return date_end;
        }

        public void setDate_end(String date_end) {
            this.date_end = date_end;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public int getLimit_time() {
            return limit_time;
        }

        public void setLimit_time(int limit_time) {
            this.limit_time = limit_time;
        }

        public double getPackage_price() {
            return package_price;
        }

        public void setPackage_price(double package_price) {
            this.package_price = package_price;
        }

        public String getThumb_img() {
            return thumb_img;
        }

        public void setThumb_img(String thumb_img) {
            this.thumb_img = thumb_img;
        }

        public String getShop_cover() {
            return shop_cover;
        }

        public void setShop_cover(String shop_cover) {
            this.shop_cover = shop_cover;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSeo_description() {
            return seo_description;
        }

        public void setSeo_description(String seo_description) {
            this.seo_description = seo_description;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShipper_country() {
            return shipper_country;
        }

        public void setShipper_country(String shipper_country) {
            this.shipper_country = shipper_country;
        }

        public String getWant_buy() {
            return want_buy;
        }

        public void setWant_buy(String want_buy) {
            this.want_buy = want_buy;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public ProhibitMessageBean getProhibit_message() {
            return prohibit_message;
        }

        public void setProhibit_message(ProhibitMessageBean prohibit_message) {
            this.prohibit_message = prohibit_message;
        }

        public GoodsLabel getGoods_label() {
            return goods_label;
        }

        public void setGoods_label(GoodsLabel goods_label) {
            this.goods_label = goods_label;
        }

        public String getActivity_icon() {
            return activity_icon;
        }

        public void setActivity_icon(String activity_icon) {
            this.activity_icon = activity_icon;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<String> getImages_big() {
            return images_big;
        }

        public void setImages_big(List<String> images_big) {
            this.images_big = images_big;
        }

        public List<ParamsBean> getParams() {
            return params;
        }

        public void setParams(List<ParamsBean> params) {
            this.params = params;
        }

        public List<SpecsBean> getSpecs() {
            return specs;
        }

        public void setSpecs(List<SpecsBean> specs) {
            this.specs = specs;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Not Parcelable and not written by GoodsBean. It is a plain holder for one name string
         * and one value string.
         */
        public static class ParamsBean {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Not Parcelable and not written by GoodsBean. Its start_time and end_time are strings,
         * while countdown is a long.
         */
        public static class GoodsLabel {
            public String getGoods_label() {
                return goods_label;
            }

            public void setGoods_label(String goods_label) {
                this.goods_label = goods_label;
            }

            public String getWeb_goods_label() {
                return web_goods_label;
            }

            public void setWeb_goods_label(String web_goods_label) {
                this.web_goods_label = web_goods_label;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public long getCountdown() {
                return countdown;
            }

            public void setCountdown(long countdown) {
                this.countdown = countdown;
            }

            private String goods_label;
            private String web_goods_label;
            private String start_time;
            private String end_time;
            private long countdown;
        }

        /**
         * Its parcel form is sixteen values: id and price, the int stock, then thirteen more
         * strings. All sixteen fields take part, so none is lost in a round trip.
         */
        public static class OptionsBean implements Parcelable {
            protected OptionsBean(Parcel in) {
                id = in.readString();
                price = in.readString();
                stock = in.readInt();
                weight = in.readString();
                option_name = in.readString();
                // specs is a single String in this bean, unlike GoodsBean's List<SpecsBean> of the
                // same name.
                specs = in.readString();
                active = in.readString();
                start_time = in.readString();
                end_time = in.readString();
                total = in.readString();
                rest = in.readString();
                pic = in.readString();

                // collage_price and the three scheduled prices are read after pic, matching the
                // tail of writeToParcel.
                collage_price = in.readString();

                scheduled_deposit_price = in.readString();
                scheduled_final_price = in.readString();
                total_scheduled_price = in.readString();
            }

            /**
             * Mirrors the constructor value for value. stock is the only writeInt, third in the
             * sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(price);
                dest.writeInt(stock);
                dest.writeString(weight);
                dest.writeString(option_name);
                dest.writeString(specs);
                dest.writeString(active);
                dest.writeString(start_time);
                dest.writeString(end_time);
                dest.writeString(total);
                dest.writeString(rest);
                dest.writeString(pic);
                dest.writeString(collage_price);

                dest.writeString(scheduled_deposit_price);
                dest.writeString(scheduled_final_price);
                dest.writeString(total_scheduled_price);

            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel in) {
                    return new OptionsBean(in);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getOption_name() {
                return option_name;
            }

            public void setOption_name(String option_name) {
                this.option_name = option_name;
            }

            public String getSpecs() {
                return specs;
            }

            public void setSpecs(String specs) {
                this.specs = specs;
            }

            public String getActive() {
                return active;
            }

            public void setActive(String active) {
                this.active = active;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getRest() {
                return rest;
            }

            public void setRest(String rest) {
                this.rest = rest;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }


            public String getCollage_price() {
                return collage_price;
            }

            public void setCollage_price(String collage_price) {
                this.collage_price = collage_price;
            }

            /**
             * Declared between the accessors. Its parcel position is thirteenth, right after pic.
             */
            private String collage_price;

            public String getScheduled_deposit_price() {
                return scheduled_deposit_price;
            }

            public void setScheduled_deposit_price(String scheduled_deposit_price) {
                this.scheduled_deposit_price = scheduled_deposit_price;
            }

            public String getScheduled_final_price() {
                return scheduled_final_price;
            }

            public void setScheduled_final_price(String scheduled_final_price) {
                this.scheduled_final_price = scheduled_final_price;
            }

            public String getTotal_scheduled_price() {
                return total_scheduled_price;
            }

            public void setTotal_scheduled_price(String total_scheduled_price) {
                this.total_scheduled_price = total_scheduled_price;
            }


            /**
             * The declaration order here differs from the parcel order, which puts the three
             * scheduled prices last.
             */
            private String scheduled_deposit_price;
            private String scheduled_final_price;
            private String total_scheduled_price;
            private String id;
            private String price;
            private int stock;
            private String weight;
            private String option_name;
            private String specs;
            private String active;
            private String start_time;
            private String end_time;
            private String total;
            private String rest;
            private String pic;

        }

        /**
         * Not Parcelable and not parceled by GoodsBean. The field Explain keeps its capital E, and
         * its accessors are getExplain and setExplain.
         */
        public static class ProhibitMessageBean {
            private String title;
            private String Explain;
            private List<String> content;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String Explain) {
                this.Explain = Explain;
            }

            public List<String> getContent() {
                return content;
            }

            public void setContent(List<String> content) {
                this.content = content;
            }
        }

        /**
         * Its parcel form is three strings followed by the items list. Each ItemsBean writes an
         * int id and a string name, so one spec's size in the parcel grows with its item count.
         */
        public static class SpecsBean implements Parcelable {
            protected SpecsBean(Parcel in) {
                name = in.readString();
                item_ids = in.readString();
                item_names = in.readString();
                // Returns null when items was null at write time, and an ArrayList otherwise.
                items = in.createTypedArrayList(ItemsBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeString(item_ids);
                dest.writeString(item_names);
                // Written last so that its variable length comes after the three fixed strings,
                // matching the constructor.
                dest.writeTypedList(items);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<SpecsBean> CREATOR = new Creator<SpecsBean>() {
                @Override
                public SpecsBean createFromParcel(Parcel in) {
                    return new SpecsBean(in);
                }

                @Override
                public SpecsBean[] newArray(int size) {
                    return new SpecsBean[size];
                }
            };

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getItem_ids() {
                return item_ids;
            }

            public void setItem_ids(String item_ids) {
                this.item_ids = item_ids;
            }

            public String getItem_names() {
                return item_names;
            }

            public void setItem_names(String item_names) {
                this.item_names = item_names;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            private String name;
            private String item_ids;
            private String item_names;
            private List<ItemsBean> items;

            /**
             * id is declared at the top and name at the bottom, but the parcel holds id first and
             * then name, as the constructor and writeToParcel set it.
             */
            public static class ItemsBean implements Parcelable {
                private int id;

                protected ItemsBean(Parcel in) {
                    id = in.readInt();
                    name = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                    @Override
                    public ItemsBean createFromParcel(Parcel in) {
                        return new ItemsBean(in);
                    }

                    @Override
                    public ItemsBean[] newArray(int size) {
                        return new ItemsBean[size];
                    }
                };

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                private String name;
            }
        }
    }

    /**
     * Its parcel form is one string, title, which readString returns as null if null was written.
     */
    public static class TransportRuleBean implements Parcelable {
        private String title;

        protected TransportRuleBean(Parcel in) {
            title = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TransportRuleBean> CREATOR = new Creator<TransportRuleBean>() {
            @Override
            public TransportRuleBean createFromParcel(Parcel in) {
                return new TransportRuleBean(in);
            }

            @Override
            public TransportRuleBean[] newArray(int size) {
                return new TransportRuleBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Here the Parcel constructor is public, and there is also a public no-arg constructor that
     * leaves all six strings null. Among the Parcelable beans in this class, only ShareBean can be
     * built without a Parcel.
     */
    public static class ShareBean implements Parcelable {
        private String share_title;
        private String share_desc;
        private String url;
        private String share_image;
        private String share_logo;
        private String share_big_image;

        public ShareBean(Parcel in) {
            share_title = in.readString();
            share_desc = in.readString();
            url = in.readString();
            share_image = in.readString();
            share_logo = in.readString();
            share_big_image = in.readString();
        }

        public ShareBean() {
        }

        public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
            @Override
            public ShareBean createFromParcel(Parcel in) {
                return new ShareBean(in);
            }

            @Override
            public ShareBean[] newArray(int size) {
                return new ShareBean[size];
            }
        };

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_big_image() {
            return share_big_image;
        }

        public void setShare_big_image(String share_big_image) {
            this.share_big_image = share_big_image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in the order the Parcel constructor reads them. A bean from the
         * no-arg constructor writes six nulls.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(share_title);
            dest.writeString(share_desc);
            dest.writeString(url);
            dest.writeString(share_image);
            dest.writeString(share_logo);
            dest.writeString(share_big_image);
        }
    }

    /**
     * Its parcel form is five strings followed by the int is_show, in both the constructor and
     * writeToParcel.
     */
    public static class GoodsDetailJumpBean implements Parcelable {
        private String pic;
        private String action_name;
        private String action_id;
        private String web_jump_value;
        private String app_jump_value;
        private int is_show;

        protected GoodsDetailJumpBean(Parcel in) {
            pic = in.readString();
            action_name = in.readString();
            action_id = in.readString();
            web_jump_value = in.readString();
            app_jump_value = in.readString();
            is_show = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(pic);
            dest.writeString(action_name);
            dest.writeString(action_id);
            dest.writeString(web_jump_value);
            dest.writeString(app_jump_value);
            dest.writeInt(is_show);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GoodsDetailJumpBean> CREATOR = new Creator<GoodsDetailJumpBean>() {
            @Override
            public GoodsDetailJumpBean createFromParcel(Parcel in) {
                return new GoodsDetailJumpBean(in);
            }

            @Override
            public GoodsDetailJumpBean[] newArray(int size) {
                return new GoodsDetailJumpBean[size];
            }
        };

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getAction_id() {
            return action_id;
        }

        public void setAction_id(String action_id) {
            this.action_id = action_id;
        }

        public String getWeb_jump_value() {
            return web_jump_value;
        }

        public void setWeb_jump_value(String web_jump_value) {
            this.web_jump_value = web_jump_value;
        }

        public String getApp_jump_value() {
            return app_jump_value;
        }

        public void setApp_jump_value(String app_jump_value) {
            this.app_jump_value = app_jump_value;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * Its parcel form is two strings, use_restrictions followed by preferential_amount.
     * preferential_amount stays a String, so arithmetic on it needs parsing first.
     */
    public static class CouponBean implements Parcelable {
        private String use_restrictions;
        private String preferential_amount;

        protected CouponBean(Parcel in) {
            use_restrictions = in.readString();
            preferential_amount = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(use_restrictions);
            dest.writeString(preferential_amount);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
            @Override
            public CouponBean createFromParcel(Parcel in) {
                return new CouponBean(in);
            }

            @Override
            public CouponBean[] newArray(int size) {
                return new CouponBean[size];
            }
        };

        public String getUse_restrictions() {
            return use_restrictions;
        }

        public void setUse_restrictions(String use_restrictions) {
            this.use_restrictions = use_restrictions;
        }

        public String getPreferential_amount() {
            return preferential_amount;
        }

        public void setPreferential_amount(String preferential_amount) {
            this.preferential_amount = preferential_amount;
        }
    }

    /**
     * Only comments_count and praise_rate take part in the parcel. comment_list holds a
     * CommentListBean, which is not Parcelable, and is left null on an instance built from a
     * parcel.
     */
    public static class CommentBean implements Parcelable {
        private CommentListBean comment_list;
        private String comments_count;
        private String praise_rate;

        /**
         * Has no read for comment_list, matching writeToParcel, which writes nothing for it.
         */
        protected CommentBean(Parcel in) {
            comments_count = in.readString();
            praise_rate = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(comments_count);
            dest.writeString(praise_rate);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
            @Override
            public CommentBean createFromParcel(Parcel in) {
                return new CommentBean(in);
            }

            @Override
            public CommentBean[] newArray(int size) {
                return new CommentBean[size];
            }
        };

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public void setPraise_rate(String praise_rate) {
            this.praise_rate = praise_rate;
        }

        /**
         * Plain holder with no parcel support. commodity_score is a float, while the counts and
         * flags beside it are strings.
         */
        public static class CommentListBean {
            private String customer_id;
            private String portrait;
            private String nickname;
            private float commodity_score;
            private String date_add;
            private String content;
            private String is_anony;
            private String is_auto_comment;
            private List<String> images;
            private List<String> images_big;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public float getCommodity_score() {
                return commodity_score;
            }

            public void setCommodity_score(float commodity_score) {
                this.commodity_score = commodity_score;
            }

            public String getDate_add() {
                return date_add;
            }

            public void setDate_add(String date_add) {
                this.date_add = date_add;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIs_anony() {
                return is_anony;
            }

            public void setIs_anony(String is_anony) {
                this.is_anony = is_anony;
            }

            public String getIs_auto_comment() {
                return is_auto_comment;
            }

            public void setIs_auto_comment(String is_auto_comment) {
                this.is_auto_comment = is_auto_comment;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<String> getImages_big() {
                return images_big;
            }

            public void setImages_big(List<String> images_big) {
                this.images_big = images_big;
            }
        }
    }

    /**
     * forum_count is its whole parcel form. forum_post holds ForumPostBean, a plain class, and is
     * null after unparceling.
     */
    public static class ShowOrderBean implements Parcelable {
        private String forum_count;
        private List<ForumPostBean> forum_post;

        protected ShowOrderBean(Parcel in) {
            forum_count = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(forum_count);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShowOrderBean> CREATOR = new Creator<ShowOrderBean>() {
            @Override
            public ShowOrderBean createFromParcel(Parcel in) {
                return new ShowOrderBean(in);
            }

            @Override
            public ShowOrderBean[] newArray(int size) {
                return new ShowOrderBean[size];
            }
        };

        public String getForum_count() {
            return forum_count;
        }

        public void setForum_count(String forum_count) {
            this.forum_count = forum_count;
        }

        public List<ForumPostBean> getForum_post() {
            return forum_post;
        }

        public void setForum_post(List<ForumPostBean> forum_post) {
            this.forum_post = forum_post;
        }

        /**
         * Plain holder for one post. Its pic_list nests PicListBean, which in turn nests TagBean,
         * and none of the three is Parcelable.
         */
        public static class ForumPostBean {
            private String customer_id;
            private String portrait;
            private String nickname;
            private String post_id;
            private String title;
            private String content;
            private List<PicListBean> pic_list;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public String getPortrait() {
                return portrait;
            }

            public void setPortrait(String portrait) {
                this.portrait = portrait;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPost_id() {
                return post_id;
            }

            public void setPost_id(String post_id) {
                this.post_id = post_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<PicListBean> getPic_list() {
                return pic_list;
            }

            public void setPic_list(List<PicListBean> pic_list) {
                this.pic_list = pic_list;
            }

            public static class PicListBean {
                private String picture;
                private List<TagBean> tag;

                public String getPicture() {
                    return picture;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public List<TagBean> getTag() {
                    return tag;
                }

                public void setTag(List<TagBean> tag) {
                    this.tag = tag;
                }

                /**
                 * coordinate_x and coordinate_y are strings, so any numeric use of them needs
                 * parsing and a null check.
                 */
                public static class TagBean {
                    private String coordinate_x;
                    private String coordinate_y;
                    private String goods_id;
                    private String content;
                    private String orientation;

                    public String getCoordinate_x() {
                        return coordinate_x;
                    }

                    public void setCoordinate_x(String coordinate_x) {
                        this.coordinate_x = coordinate_x;
                    }

                    public String getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(String goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getCoordinate_y() {
                        return coordinate_y;
                    }

                    public void setCoordinate_y(String coordinate_y) {
                        this.coordinate_y = coordinate_y;
                    }

                    public String getOrientation() {
                        return orientation;
                    }

                    public void setOrientation(String orientation) {
                        this.orientation = orientation;
                    }
                }
            }
        }
    }

    /**
     * goods_list is the only parceled field. info holds InfoBean, a plain class, and is null on an
     * instance built from a parcel.
     */
    public static class ShopBean implements Parcelable {
        private InfoBean info;
        private List<GoodsListBean> goods_list;

        /**
         * The parcel form starts directly with the typed list's count; there is no read for info.
         */
        protected ShopBean(Parcel in) {
            goods_list = in.createTypedArrayList(GoodsListBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(goods_list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ShopBean> CREATOR = new Creator<ShopBean>() {
            @Override
            public ShopBean createFromParcel(Parcel in) {
                return new ShopBean(in);
            }

            @Override
            public ShopBean[] newArray(int size) {
                return new ShopBean[size];
            }
        };

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Plain holder with no parcel support. The four scores are floats, and delivery_time_id
         * and is_follow are ints.
         */
        public static class InfoBean {
            private int delivery_time_id;
            private String delivery_time_name;
            private String shop_id;
            private String icon;
            private float comprehensive_score;
            private float commodity_score;
            private float service_score;
            private float logistics_score;
            private String shop_name;
            private int is_follow;

            public int getDelivery_time_id() {
                return delivery_time_id;
            }

            public void setDelivery_time_id(int delivery_time_id) {
                this.delivery_time_id = delivery_time_id;
            }

            public String getDelivery_time_name() {
                return delivery_time_name;
            }

            public void setDelivery_time_name(String delivery_time_name) {
                this.delivery_time_name = delivery_time_name;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public float getComprehensive_score() {
                return comprehensive_score;
            }

            public void setComprehensive_score(float comprehensive_score) {
                this.comprehensive_score = comprehensive_score;
            }

            public float getCommodity_score() {
                return commodity_score;
            }

            public void setCommodity_score(float commodity_score) {
                this.commodity_score = commodity_score;
            }

            public float getService_score() {
                return service_score;
            }

            public void setService_score(float service_score) {
                this.service_score = service_score;
            }

            public float getLogistics_score() {
                return logistics_score;
            }

            public void setLogistics_score(float logistics_score) {
                this.logistics_score = logistics_score;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(int is_follow) {
                this.is_follow = is_follow;
            }
        }

        /**
         * Its parcel form is three strings: goods_id, cover, then name. ShopBean writes one such
         * block per list element, after a presence marker.
         */
        public static class GoodsListBean implements Parcelable {
            private String goods_id;
            private String cover;
            private String name;

            protected GoodsListBean(Parcel in) {
                goods_id = in.readString();
                cover = in.readString();
                name = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(goods_id);
                dest.writeString(cover);
                dest.writeString(name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<GoodsListBean> CREATOR = new Creator<GoodsListBean>() {
                @Override
                public GoodsListBean createFromParcel(Parcel in) {
                    return new GoodsListBean(in);
                }

                @Override
                public GoodsListBean[] newArray(int size) {
                    return new GoodsListBean[size];
                }
            };

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Its parcel form is title followed by content. GoodsMainInfo's basics_server carries a typed
     * list of these.
     */
    public static class BasicsServerBean implements Parcelable {
        private String title;
        private String content;

        protected BasicsServerBean(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BasicsServerBean> CREATOR = new Creator<BasicsServerBean>() {
            @Override
            public BasicsServerBean createFromParcel(Parcel in) {
                return new BasicsServerBean(in);
            }

            @Override
            public BasicsServerBean[] newArray(int size) {
                return new BasicsServerBean[size];
            }
        };

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Its parcel form is the int is_open, two strings and then the rule string list. rule comes
     * back null if it was written null.
     */
    public static class MemberDayBean implements Parcelable {
        private int is_open;
        private String label_icon;
        private String label_content;
        private List<String> rule;

        protected MemberDayBean(Parcel in) {
            is_open = in.readInt();
            label_icon = in.readString();
            label_content = in.readString();
            rule = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_open);
            dest.writeString(label_icon);
            dest.writeString(label_content);
            dest.writeStringList(rule);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MemberDayBean> CREATOR = new Creator<MemberDayBean>() {
            @Override
            public MemberDayBean createFromParcel(Parcel in) {
                return new MemberDayBean(in);
            }

            @Override
            public MemberDayBean[] newArray(int size) {
                return new MemberDayBean[size];
            }
        };

        public String getLabel_icon() {
            return label_icon;
        }

        public void setLabel_icon(String label_icon) {
            this.label_icon = label_icon;
        }

        public String getLabel_content() {
            return label_content;
        }

        public void setLabel_content(String label_content) {
            this.label_content = label_content;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public List<String> getRule() {
            return rule;
        }

        public void setRule(List<String> rule) {
            this.rule = rule;
        }
    }

    /**
     * One int, count, is the whole parcel form. The field is declared after the accessors, which
     * has no effect on the layout.
     */
    public static class CartBean implements Parcelable {
        protected CartBean(Parcel in) {
            count = in.readInt();
        }

        public static final Creator<CartBean> CREATOR = new Creator<CartBean>() {
            @Override
            public CartBean createFromParcel(Parcel in) {
                return new CartBean(in);
            }

            @Override
            public CartBean[] newArray(int size) {
                return new CartBean[size];
            }
        };

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        private int count;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(count);
        }
    }


    /**
     * Twenty fields, all parceled: seventeen strings, the int type, the double type_number and the
     * long countdown. The declaration order matches the parcel order.
     */
    public static class PromotionBean implements Parcelable {

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(String promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * type is the sixth parcel value and type_number the seventh. Their widths differ, so
         * swapping those two reads would shift every value after them.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getType_number() {
            return type_number;
        }

        public void setType_number(double type_number) {
            this.type_number = type_number;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getLimit_number() {
            return limit_number;
        }

        public void setLimit_number(String limit_number) {
            this.limit_number = limit_number;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdd_date() {
            return add_date;
        }

        public void setAdd_date(String add_date) {
            this.add_date = add_date;
        }

        public long getCountdown() {
            return countdown;
        }

        public void setCountdown(long countdown) {
            this.countdown = countdown;
        }

        public String getBackground_img() {
            return background_img;
        }

        public void setBackground_img(String background_img) {
            this.background_img = background_img;
        }

        public String getPc_background_img() {
            return pc_background_img;
        }

        public void setPc_background_img(String pc_background_img) {
            this.pc_background_img = pc_background_img;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getCountdown_font() {
            return countdown_font;
        }

        public void setCountdown_font(String countdown_font) {
            this.countdown_font = countdown_font;
        }

        public String getCountdown_time() {
            return countdown_time;
        }

        public void setCountdown_time(String countdown_time) {
            this.countdown_time = countdown_time;
        }

        public String getCountdown_color() {
            return countdown_color;
        }

        public void setCountdown_color(String countdown_color) {
            this.countdown_color = countdown_color;
        }



        /**
         * Unlike in GoodsBean, this declaration order matches the order of both parcel methods,
         * which makes them easy to check against each other.
         */
        private String id;
        private String shop_id;
        private String promotion_id;
        private String goods_id;
        private String name;
        private int type;
        private double type_number;
        private String state;
        private String start_date;
        private String end_date;
        private String limit_number;
        private String remark;
        private String add_date;
        private long countdown;
        private String background_img;
        private String pc_background_img;
        private String font_color;
        private String countdown_font;
        private String countdown_time;
        private String countdown_color;

        /**
         * Reads the twenty values in declaration order. countdown is the only long, read
         * fourteenth, between add_date and background_img.
         */
        protected PromotionBean(Parcel in) {
            id = in.readString();
            shop_id = in.readString();
            promotion_id = in.readString();
            goods_id = in.readString();
            name = in.readString();
            type = in.readInt();
            type_number = in.readDouble();
            state = in.readString();
            start_date = in.readString();
            end_date = in.readString();
            limit_number = in.readString();
            remark = in.readString();
            add_date = in.readString();
            countdown = in.readLong();
            background_img = in.readString();
            pc_background_img = in.readString();
            font_color = in.readString();
            countdown_font = in.readString();
            countdown_time = in.readString();
            countdown_color = in.readString();
        }

        /**
         * Mirror of the constructor. PromotionBean fills the twelfth slot of GoodsMainInfo's
         * parcel, so every section after it depends on all twenty writes lining up with their
         * reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(shop_id);
            dest.writeString(promotion_id);
            dest.writeString(goods_id);
            dest.writeString(name);
            dest.writeInt(type);
            dest.writeDouble(type_number);
            dest.writeString(state);
            dest.writeString(start_date);
            dest.writeString(end_date);
            dest.writeString(limit_number);
            dest.writeString(remark);
            dest.writeString(add_date);
            dest.writeLong(countdown);
            dest.writeString(background_img);
            dest.writeString(pc_background_img);
            dest.writeString(font_color);
            dest.writeString(countdown_font);
            dest.writeString(countdown_time);
            dest.writeString(countdown_color);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Located through the class name that GoodsMainInfo's writeParcelable records.
         * createFromParcel hands off to the protected constructor.
         */
        public static final Creator<PromotionBean> CREATOR = new Creator<PromotionBean>() {
            @Override
            public PromotionBean createFromParcel(Parcel in) {
                return new PromotionBean(in);
            }

            @Override
            public PromotionBean[] newArray(int size) {
                return new PromotionBean[size];
            }
        };
    }


}
