// Part of the native-core stand-in (see README, "stubs/"): self-inspection tasks, their check data and submissions (21-25).
// The tasks and their templates (tags, groups, fields) are seeded; each company's copy of a task and
// its signed submission are server state. A task's draft is kept on the device, as the core kept it:
// DbSaveSafetyCheckUIInfo stores it in the app's key-value store (gjFn 99), one key per check, and
// GetSafetyCheckData hands it back while the check is still to be submitted.
// Field types in the templates: 1 one-line text, 2 selection, 3 yes/no (YesOrNoData.Status 0
// unanswered, 1 yes, 2 no), 4 multi-line text; KeyboardType 0 text, 1 number.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import api.ServerApi.CompanySecurityCheckHistoryListResp;
import api.ServerApi.CompanySecurityCheckList;
import api.ServerApi.CompanySecurityCheckListTwoStatusResp;
import api.ServerApi.CompanySecurityCheckTask;
import api.ServerApi.CompanyUser;
import api.ServerApi.SafetyCheckFieldGroup;
import api.ServerApi.SafetyCheckFieldInfo;
import api.ServerApi.SafetyCheckFieldTag;
import api.ServerApi.SafetyCheckUIInfo;
import api.ServerApi.SelectionData;
import api.ServerApi.YesOrNoData;

final class SafetyChecks {
    static final int PAGE = 10;
    /** The statuses, as the three tabs name them. */
    static final String TO_SUBMIT = "待提交", SUBMITTED = "已提交", ARCHIVED = "已完成";
    static final String KEY_DRAFT = "cpoSafetyCheck_";

    static final class Task {
        String id;
        long version;
        long time;
        boolean closed;
        JSONArray tags;
    }

    /** A company's copy of a task. */
    static final class Check {
        String id;
        Task task;
        String companyId;
        boolean submitted;
        long updateTime;
        SafetyCheckUIInfo submission;

        String status() {
            return task.closed ? ARCHIVED : submitted ? SUBMITTED : TO_SUBMIT;
        }
    }

    /** Newest first. */
    private static final List<Task> tasks = new ArrayList<>();
    /** Checks by company, then by task id. */
    private static final Map<String, Map<String, Check>> checks = new LinkedHashMap<>();

    static void register() {
        Server.register(21, buf -> {
            // the company's history: its archived checks, by page
            long page = buf.readInt();
            String companyId = buf.readString();
            buf.ResetToWrite();
            CompanySecurityCheckHistoryListResp r = new CompanySecurityCheckHistoryListResp();
            CompanyUser me = Server.currentCompany();
            if (me == null) {
                r.ErrMsg = "请先登录";
            } else if (!me.Id.equals(companyId)) {
                r.ErrMsg = "无权查看";
            } else {
                CompanySecurityCheckList l = page(me.Id, ARCHIVED, page);
                r.List = l.List;
                r.HasNext = l.HasNext;
            }
            Wire.put(buf, r);
        });
        Server.register(22, buf -> {
            buf.ResetToWrite();
            CompanySecurityCheckListTwoStatusResp r = new CompanySecurityCheckListTwoStatusResp();
            CompanyUser me = Server.currentCompany();
            if (me == null) {
                r.ErrMsg = "请先登录";
            } else {
                r.NeedCommit = page(me.Id, TO_SUBMIT, 1);
                r.Committed = page(me.Id, SUBMITTED, 1);
                r.Archive = page(me.Id, ARCHIVED, 1);
            }
            Wire.put(buf, r);
        });
        Server.register(23, buf -> Client.answer(buf, submit(Wire.take(buf, new SafetyCheckUIInfo()))));
        Server.register(24, buf -> {
            String id = buf.readString();
            buf.readString(); // the version the caller holds: a check always opens on its task's current one
            buf.ResetToWrite();
            Wire.put(buf, data(id));
        });
        Server.register(25, buf -> {
            SafetyCheckUIInfo info = Wire.take(buf, new SafetyCheckUIInfo());
            buf.ResetToWrite();
            Server.kvSet(KEY_DRAFT + info.ID, toJson(info).toString());
        });
    }

    /** Drops this area's state and loads its part of the seed again. */
    static void reset() throws org.json.JSONException {
        tasks.clear();
        checks.clear();
        JSONArray ts = Server.seed.getJSONArray("safetyChecks");
        for (int i = 0; i < ts.length(); i++) {
            JSONObject o = ts.getJSONObject(i);
            Task t = new Task();
            t.id = o.getString("id");
            t.version = o.getLong("version");
            try {
                t.time = Articles.format().parse(o.getString("time")).getTime();
            } catch (ParseException e) {
                throw new org.json.JSONException("safety check " + t.id + ": bad time");
            }
            t.closed = o.optBoolean("closed");
            t.tags = o.getJSONArray("tags");
            tasks.add(t);
        }
        tasks.sort((a, b) -> Long.compare(b.time, a.time));
    }

    /** The id of the company's check still to be submitted (the My tab's red dot), or "". */
    static String openCheckId(String companyId) {
        for (Check c : checks(companyId).values()) {
            if (c.status().equals(TO_SUBMIT)) {
                return c.id;
            }
        }
        return "";
    }

    /** The company's checks, one per task, newest task first; made when first asked for. */
    private static Map<String, Check> checks(String companyId) {
        Map<String, Check> mine = checks.computeIfAbsent(companyId, k -> new LinkedHashMap<>());
        for (Task t : tasks) {
            mine.computeIfAbsent(t.id, k -> {
                Check c = new Check();
                c.id = Server.newId();
                c.task = t;
                c.companyId = companyId;
                c.updateTime = t.time;
                return c;
            });
        }
        return mine;
    }

    private static Check find(String companyId, String id) {
        for (Check c : checks(companyId).values()) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Page (from 1) of the company's checks in a status. */
    private static CompanySecurityCheckList page(String companyId, String status, long page) {
        List<CompanySecurityCheckTask> all = new ArrayList<>();
        for (Check c : checks(companyId).values()) {
            if (c.status().equals(status)) {
                CompanySecurityCheckTask v = new CompanySecurityCheckTask();
                v.Id = c.id;
                v.Status = c.status();
                v.LastUpdateTimeStr = Articles.format().format(new Date(c.updateTime));
                all.add(v);
            }
        }
        CompanySecurityCheckList l = new CompanySecurityCheckList();
        int from = (int) Math.min((Math.max(page, 1) - 1) * PAGE, all.size());
        int to = Math.min(from + PAGE, all.size());
        l.List = all.subList(from, to).toArray(new CompanySecurityCheckTask[0]);
        l.HasNext = to < all.size();
        return l;
    }

    /** The check's data: its draft from the device while open, what was submitted, or the task's template. */
    private static SafetyCheckUIInfo data(String id) throws Exception {
        SafetyCheckUIInfo r = new SafetyCheckUIInfo();
        CompanyUser me = Server.currentCompany();
        Check c = me == null ? null : find(me.Id, id);
        if (me == null) {
            r.ErrMsg = "请先登录";
            return r;
        }
        if (c == null) {
            r.ErrMsg = "自查任务不存在";
            return r;
        }
        String draft = Server.kvGet(KEY_DRAFT + c.id);
        if (c.submission != null) {
            r = fromJson(toJson(c.submission), SafetyCheckUIInfo.class);
        } else if (c.status().equals(TO_SUBMIT) && draft != null && !draft.isEmpty()
                && new JSONObject(draft).optLong("Version") == c.task.version) {
            r = fromJson(new JSONObject(draft), SafetyCheckUIInfo.class);
        } else {
            r.TagInfo = template(c.task.tags);
        }
        r.ID = c.id;
        r.TaskID = c.task.id;
        r.Status = c.status();
        r.Version = c.task.version;
        r.ErrMsg = "";
        for (SafetyCheckFieldTag t : r.TagInfo) {
            for (SafetyCheckFieldGroup g : t.GroupList) {
                for (SafetyCheckFieldInfo f : g.FieldList) {
                    f.Disable = !c.status().equals(TO_SUBMIT);
                }
            }
        }
        return r;
    }

    private static SafetyCheckFieldTag[] template(JSONArray tags) throws org.json.JSONException {
        SafetyCheckFieldTag[] list = new SafetyCheckFieldTag[tags.length()];
        for (int i = 0; i < list.length; i++) {
            JSONObject to = tags.getJSONObject(i);
            SafetyCheckFieldTag t = list[i] = new SafetyCheckFieldTag();
            t.TagTitle = to.getString("title");
            JSONArray gs = to.getJSONArray("groups");
            t.GroupList = new SafetyCheckFieldGroup[gs.length()];
            for (int j = 0; j < gs.length(); j++) {
                JSONObject go = gs.getJSONObject(j);
                SafetyCheckFieldGroup g = t.GroupList[j] = new SafetyCheckFieldGroup();
                g.Title = go.getString("title");
                g.GroupId = go.getString("id");
                JSONArray fs = go.getJSONArray("fields");
                g.FieldList = new SafetyCheckFieldInfo[fs.length()];
                for (int k = 0; k < fs.length(); k++) {
                    JSONObject fo = fs.getJSONObject(k);
                    SafetyCheckFieldInfo f = g.FieldList[k] = new SafetyCheckFieldInfo();
                    f.ID = fo.getString("id");
                    f.Placeholder = fo.optString("placeholder");
                    f.Content = "";
                    f.FieldType = fo.getLong("type");
                    JSONArray opts = fo.optJSONArray("options");
                    f.SelectionData = new SelectionData[opts == null ? 0 : opts.length()];
                    for (int n = 0; n < f.SelectionData.length; n++) {
                        f.SelectionData[n] = new SelectionData();
                        f.SelectionData[n].Content = opts.getString(n);
                    }
                    f.YesOrNoData = new YesOrNoData();
                    f.YesOrNoData.Title = fo.optString("yesNo");
                    f.MaximumLength = fo.optLong("max");
                    f.IsRequired = fo.optBoolean("required");
                    f.KeyboardType = fo.optLong("keyboard");
                    f.Unit = fo.optString("unit");
                }
            }
        }
        return list;
    }

    private static String submit(SafetyCheckUIInfo info) throws Exception {
        CompanyUser me = Server.currentCompany();
        if (me == null) {
            return "请先登录";
        }
        Check c = find(me.Id, info.ID);
        if (c == null) {
            return "自查任务不存在";
        }
        if (!c.status().equals(TO_SUBMIT)) {
            return c.status().equals(SUBMITTED) ? "该自查已提交" : "该自查任务已结束";
        }
        if (info.SignatureImage == null || info.SignatureImage.length == 0) {
            return "请完成主管签字";
        }
        c.submission = fromJson(toJson(info), SafetyCheckUIInfo.class);
        c.submitted = true;
        c.updateTime = System.currentTimeMillis();
        Server.kvSet(KEY_DRAFT + c.id, "");
        return "";
    }

    // ---- a record as JSON (the draft on the device, and a copy of a submission) ----

    private static JSONObject toJson(Object o) throws Exception {
        JSONObject j = new JSONObject();
        for (Field f : o.getClass().getFields()) {
            Object v = f.get(o);
            if (v == null) {
                continue;
            }
            if (v instanceof byte[]) {
                j.put(f.getName(), Base64.getEncoder().encodeToString((byte[]) v));
            } else if (v.getClass().isArray()) {
                JSONArray a = new JSONArray();
                for (int i = 0; i < Array.getLength(v); i++) {
                    a.put(toJson(Array.get(v, i)));
                }
                j.put(f.getName(), a);
            } else if (v instanceof String || v instanceof Long || v instanceof Boolean) {
                j.put(f.getName(), v);
            } else {
                j.put(f.getName(), toJson(v));
            }
        }
        return j;
    }

    private static <T> T fromJson(JSONObject j, Class<T> type) throws Exception {
        T o = type.getDeclaredConstructor().newInstance();
        for (Field f : type.getFields()) {
            Class<?> t = f.getType();
            if (!j.has(f.getName())) {
                continue;
            }
            if (t == byte[].class) {
                f.set(o, Base64.getDecoder().decode(j.getString(f.getName())));
            } else if (t.isArray()) {
                JSONArray a = j.getJSONArray(f.getName());
                Object arr = Array.newInstance(t.getComponentType(), a.length());
                for (int i = 0; i < a.length(); i++) {
                    Array.set(arr, i, fromJson(a.getJSONObject(i), t.getComponentType()));
                }
                f.set(o, arr);
            } else if (t == String.class) {
                f.set(o, j.getString(f.getName()));
            } else if (t == long.class) {
                f.setLong(o, j.getLong(f.getName()));
            } else if (t == boolean.class) {
                f.setBoolean(o, j.getBoolean(f.getName()));
            } else {
                f.set(o, fromJson(j.getJSONObject(f.getName()), t));
            }
        }
        return o;
    }
}
