/*
 * Holds the parsed pearl detail answer as nested classes whose field names match the answer's
 * keys. Each benefit row keeps its time, shell and pearl values as strings, so no number parsing
 * happens here.
 */
package com.bradano.qianbeike.bean;

import java.util.List;

/**
 * The pearl detail answer: data.benefit_list holds one row per benefit.
 */
public class PearlDetailBean {

    private DataBean data;

    public static class DataBean {

        private List<BenefitListBean> benefit_list;

        public static class BenefitListBean {
            private String addtime;
            private String shell;
            private String pearl;

            public String getAddtime() {
                return addtime;
            }

            public String getShell() {
                return shell;
            }

            public String getPearl() {
                return pearl;
            }
        }
    }
}
