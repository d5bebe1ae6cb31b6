/*
 * Holds the decoded setup answer: success gives its status and obj the configuration, a login
 * switch plus one spec list per category. Every getter returns its field exactly as decoded, so a
 * category the answer leaves out comes back null rather than empty, and a caller must check before
 * iterating.
 */
package com.zalroren.http.bean.res;

import java.util.List;

/**
 * Response bean of v1/setup/listConfig: the login switch and the spec lists per category.
 */
public class SetupRes {
    public String success;
    public String msg;
    public Obj obj;

    public String getSuccess() {
        return success;
    }

    public Obj getObj() {
        return obj;
    }

    public static class Obj {
        /** "1" when paying or saving needs a signed-in user */
        public String needLogin;
        /**
         * Ten category lists follow. The Home tab test reads getLanguage to check which specs the
         * list shows after the language category is tapped.
         */
        public List<Spec> commonlyUsed;
        public List<Spec> accountant;
        public List<Spec> careers;
        public List<Spec> certificate;
        public List<Spec> construct;
        public List<Spec> education;
        public List<Spec> itSpec;
        public List<Spec> oneSize;
        public List<Spec> profession;
        public List<Spec> language;

        public String getNeedLogin() { return needLogin; }
        public List<Spec> getCommonlyUsed() { return commonlyUsed; }
        public List<Spec> getAccountant() { return accountant; }
        public List<Spec> getCareers() { return careers; }
        public List<Spec> getCertificate() { return certificate; }
        public List<Spec> getConstruct() { return construct; }
        public List<Spec> getEducation() { return education; }
        public List<Spec> getItSpec() { return itSpec; }
        public List<Spec> getOneSize() { return oneSize; }
        public List<Spec> getProfession() { return profession; }
        public List<Spec> getLanguage() { return language; }
    }
}
