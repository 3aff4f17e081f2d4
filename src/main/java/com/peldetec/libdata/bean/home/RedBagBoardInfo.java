/*
 * Wraps a rank_list whose entries each hold an int group_num, a nickname and a portrait;
 * GroupBillboardBean in RedBagDetailInfo declares the same three fields as a separate type.
 */
package com.peldetec.libdata.bean.home;

import java.util.List;

public class RedBagBoardInfo {

    private List<RankListBean> rank_list;

    public List<RankListBean> getRank_list() {
        return rank_list;
    }

    public static class RankListBean {

        private int group_num;
        private String nickname;
        private String portrait;

        public int getGroup_num() {
            return group_num;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
