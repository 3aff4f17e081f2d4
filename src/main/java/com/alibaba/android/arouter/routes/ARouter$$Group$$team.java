/*
 * Fills the route table for the "team" group. loadInto puts one RouteMeta per path into the
 * ARouter library's shared atlas. The group mixes team, bank-card and withdrawal screens from
 * mine_team packages with forum screens from mine_forum packages, yet every entry carries group
 * "team" and a "/team/" path. ARouter$$Root$$modulepersonal maps "team" to this class, so the
 * library calls loadInto once a "/team/..." path is first needed, and lookups then use the atlas.
 * Path keys and class names often differ, so callers must use the path, not the class name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumAddActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumPulishActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumVodioActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.ForumVodioPicActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.GoodsSearchActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.SearchGoodsDetailActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumAdd.TopicSearchActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumLike.ForumLikeActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumCommitListActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumEditContenActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumEditInfoActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumEditNameActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumGiftActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ForumLinkMeActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.MessageCenterActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumMessage.ReplyForumActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.ForumHistoryActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.ForumMoreActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.ForumSearchActivity;
import com.peldetec.modulepersonal.ui.mine_forum.ForumSearch.ForumSearchMoreActivity;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.FormTopicHomeActivity;
import com.peldetec.modulepersonal.ui.mine_forum.formTopic.ForumTopicActivity;
import com.peldetec.modulepersonal.ui.mine_forum.report.ReportActivity;
import com.peldetec.modulepersonal.ui.mine_forum.report.ReportSucActivity;
import com.peldetec.modulepersonal.ui.mine_team.BankCard.AddDrawCardActivity;
import com.peldetec.modulepersonal.ui.mine_team.BankCard.BankCardActivity;
import com.peldetec.modulepersonal.ui.mine_team.DrawRecording.DrawRecordingActivity;
import com.peldetec.modulepersonal.ui.mine_team.DrawRecording.ExchangeRecordingActivity;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.MineTeamActivity2;
import com.peldetec.modulepersonal.ui.mine_team.MineTeam.SuccesActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamConsume.TeamConsumeActivity;
import com.peldetec.modulepersonal.ui.mine_team.TeamWelfare.TeamWelfareActivity;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawActivity;
import com.peldetec.modulepersonal.ui.mine_team.WithDraw.WithDrawTypeActivity;

import java.util.Map;

/**
 * Implements IRouteGroup so the library can call loadInto through that interface. The class holds
 * no state of its own.
 */
public class ARouter$$Group$$team implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key repeats the path given as the third build argument, along with group "team", a null
    // parameter-type map, priority -1 and extra Integer.MIN_VALUE. A new route should keep its key
    // and path identical.
    atlas.put("/team/addcard_activity", RouteMeta.build(RouteType.ACTIVITY, AddDrawCardActivity.class, "/team/addcard_activity", "team", null, -1, Integer.MIN_VALUE));
    // "/team/bank_type_activity" opens WithDrawTypeActivity from the WithDraw package, not a class
    // from BankCard.
    atlas.put("/team/bank_type_activity", RouteMeta.build(RouteType.ACTIVITY, WithDrawTypeActivity.class, "/team/bank_type_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/bankcard_activity", RouteMeta.build(RouteType.ACTIVITY, BankCardActivity.class, "/team/bankcard_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/consume_activity", RouteMeta.build(RouteType.ACTIVITY, TeamConsumeActivity.class, "/team/consume_activity", "team", null, -1, Integer.MIN_VALUE));
    // Both "drawrecording" and "exchangecording" open classes from the DrawRecording package:
    // DrawRecordingActivity and ExchangeRecordingActivity.
    atlas.put("/team/drawrecording_activity", RouteMeta.build(RouteType.ACTIVITY, DrawRecordingActivity.class, "/team/drawrecording_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/exchangecording_activity", RouteMeta.build(RouteType.ACTIVITY, ExchangeRecordingActivity.class, "/team/exchangecording_activity", "team", null, -1, Integer.MIN_VALUE));
    // The "forum_" keys run from here through forum_vdio_pic_activity, sorted by path. Their
    // classes come from several mine_forum packages: ForumAdd, ForumLike, ForumMessage,
    // ForumSearch and formTopic.
    atlas.put("/team/forum_add_activity", RouteMeta.build(RouteType.ACTIVITY, ForumAddActivity.class, "/team/forum_add_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_edit_content_activity" opens ForumEditContenActivity. The three edit routes on this
    // and the next two lines all take their classes from ForumMessage.
    atlas.put("/team/forum_edit_content_activity", RouteMeta.build(RouteType.ACTIVITY, ForumEditContenActivity.class, "/team/forum_edit_content_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_edit_info_activity", RouteMeta.build(RouteType.ACTIVITY, ForumEditInfoActivity.class, "/team/forum_edit_info_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_edit_name_activity", RouteMeta.build(RouteType.ACTIVITY, ForumEditNameActivity.class, "/team/forum_edit_name_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_goods_detail_activity" opens SearchGoodsDetailActivity, and the next key opens
    // GoodsSearchActivity; both come from ForumAdd.
    atlas.put("/team/forum_goods_detail_activity", RouteMeta.build(RouteType.ACTIVITY, SearchGoodsDetailActivity.class, "/team/forum_goods_detail_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_goods_search_activity", RouteMeta.build(RouteType.ACTIVITY, GoodsSearchActivity.class, "/team/forum_goods_search_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_history_activity", RouteMeta.build(RouteType.ACTIVITY, ForumHistoryActivity.class, "/team/forum_history_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_like_activity", RouteMeta.build(RouteType.ACTIVITY, ForumLikeActivity.class, "/team/forum_like_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_link_me_activity", RouteMeta.build(RouteType.ACTIVITY, ForumLinkMeActivity.class, "/team/forum_link_me_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_mes_gift_activity", RouteMeta.build(RouteType.ACTIVITY, ForumGiftActivity.class, "/team/forum_mes_gift_activity", "team", null, -1, Integer.MIN_VALUE));
    // "/team/forum_message_activity" opens ForumCommitListActivity, while
    // "/team/forum_msgcenter_activity" below opens MessageCenterActivity, so the two message keys
    // lead to different screens.
    atlas.put("/team/forum_message_activity", RouteMeta.build(RouteType.ACTIVITY, ForumCommitListActivity.class, "/team/forum_message_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_more_activity" opens ForumSearchMoreActivity, and "forum_morecus_activity" on the
    // next line opens ForumMoreActivity. A caller wanting ForumMoreActivity must therefore use the
    // morecus path.
    atlas.put("/team/forum_more_activity", RouteMeta.build(RouteType.ACTIVITY, ForumSearchMoreActivity.class, "/team/forum_more_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_morecus_activity", RouteMeta.build(RouteType.ACTIVITY, ForumMoreActivity.class, "/team/forum_morecus_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_msgcenter_activity", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/team/forum_msgcenter_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_pblish_activity" opens ForumPulishActivity. The key must be passed exactly as
    // written, because the atlas is looked up by equal strings.
    atlas.put("/team/forum_pblish_activity", RouteMeta.build(RouteType.ACTIVITY, ForumPulishActivity.class, "/team/forum_pblish_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_reply_activity", RouteMeta.build(RouteType.ACTIVITY, ReplyForumActivity.class, "/team/forum_reply_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_search_activity", RouteMeta.build(RouteType.ACTIVITY, ForumSearchActivity.class, "/team/forum_search_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_topic_activity", RouteMeta.build(RouteType.ACTIVITY, ForumTopicActivity.class, "/team/forum_topic_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_topic_home_activity" opens FormTopicHomeActivity, while the previous key opens
    // ForumTopicActivity from the same formTopic package.
    atlas.put("/team/forum_topic_home_activity", RouteMeta.build(RouteType.ACTIVITY, FormTopicHomeActivity.class, "/team/forum_topic_home_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_topic_search_activity" opens TopicSearchActivity from ForumAdd, not from formTopic.
    atlas.put("/team/forum_topic_search_activity", RouteMeta.build(RouteType.ACTIVITY, TopicSearchActivity.class, "/team/forum_topic_search_activity", "team", null, -1, Integer.MIN_VALUE));
    // "forum_vdio_activity" and "forum_vdio_pic_activity" open ForumVodioActivity and
    // ForumVodioPicActivity, both from ForumAdd.
    atlas.put("/team/forum_vdio_activity", RouteMeta.build(RouteType.ACTIVITY, ForumVodioActivity.class, "/team/forum_vdio_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/forum_vdio_pic_activity", RouteMeta.build(RouteType.ACTIVITY, ForumVodioPicActivity.class, "/team/forum_vdio_pic_activity", "team", null, -1, Integer.MIN_VALUE));
    // "/team/mine_activity" opens MineTeamActivity2. Putting another class under this key would
    // replace it, since Map.put keeps only the last value.
    atlas.put("/team/mine_activity", RouteMeta.build(RouteType.ACTIVITY, MineTeamActivity2.class, "/team/mine_activity", "team", null, -1, Integer.MIN_VALUE));
    // The report routes take their classes from mine_forum.report, though their keys lack the
    // "forum_" prefix.
    atlas.put("/team/report_activity", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/team/report_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/report_suc_activity", RouteMeta.build(RouteType.ACTIVITY, ReportSucActivity.class, "/team/report_suc_activity", "team", null, -1, Integer.MIN_VALUE));
    // "/team/success_activity" opens SuccesActivity from the MineTeam package.
    atlas.put("/team/success_activity", RouteMeta.build(RouteType.ACTIVITY, SuccesActivity.class, "/team/success_activity", "team", null, -1, Integer.MIN_VALUE));
    atlas.put("/team/welfare_activity", RouteMeta.build(RouteType.ACTIVITY, TeamWelfareActivity.class, "/team/welfare_activity", "team", null, -1, Integer.MIN_VALUE));
    // This is the last of 34 puts, and no key repeats, so the group adds 34 distinct paths to the
    // atlas.
    atlas.put("/team/withdraw_activity", RouteMeta.build(RouteType.ACTIVITY, WithDrawActivity.class, "/team/withdraw_activity", "team", null, -1, Integer.MIN_VALUE));
  }
}
