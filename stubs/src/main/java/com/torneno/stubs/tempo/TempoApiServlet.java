// Stand-in for the Tempo server's HTTP endpoints (a host program, not part of this code): the news,
// tasks, actions, records, reports and settings feeds (Atom-style JSON), posts of entries, comments
// and social tasks (Atom XML), stars, deletes, follows, subscriptions, task acceptance and forms,
// and the action starts. Every answer is computed from the state in TempoStore; what is posted
// shows in the feeds.
package com.torneno.stubs.tempo;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

@WebServlet(urlPatterns = {"/api/tempo/*", "/rest/a/custombranding/*"})
public class TempoApiServlet extends HttpServlet {

  private static final String FEED_ENTRY_TYPE = "http://www.torneno.com/tempo/feed-entry-type";
  private static final String GENERAL = "http://www.torneno.com/tempo/general";
  private static final String FEED = "http://www.torneno.com/tempo/feed";
  private static final int PAGE_SIZE = 10;
  private static final String[][] MENU = {{"news", "News"}, {"tasks", "Tasks"}, {"records", "Records"},
      {"reports", "Reports"}, {"actions", "Actions"}};
  private static final String[][] NEWS_TABS = {{"home", "All"}, {"participating", "Following"},
      {"favorites", "Starred"}, {"kudos", "Kudos"}, {"updates", "Updates"}};
  private static final String[][] TASK_TABS = {{"assignedtome", "Assigned to me"}, {"sent", "Sent"}, {"favorites", "Starred"}};
  private static final String[][] SETTINGS_TABS = {{"regional", "filter-settings-regional", "Regional"},
      {"password", "filter-settings-password", "Password"},
      {"email", "filter-settings-email-notifications", "Email notifications"}, {"news", "filter-settings-news", "News subscriptions"},
      {"credentials", "filter-settings-credentials", "Third-party credentials"}};

  static final TempoStore STORE = new TempoStore(System.currentTimeMillis());

  @Override
  protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
    String method = req.getHeader("X-HTTP-Method-Override");
    if (method == null) {
      method = req.getHeader("X-HTTP-Method");
    }
    if (method == null) {
      method = req.getMethod();
    }
    String path = req.getPathInfo() == null ? "" : req.getPathInfo();
    if (req.getServletPath().startsWith("/rest/a/custombranding")) {
      branding(resp);
      return;
    }
    String[] p = path.replaceFirst("^/", "").split("/");
    synchronized (STORE) {
      try {
        route(method.toUpperCase(Locale.ROOT), p, req, resp);
      } catch (IllegalArgumentException e) {
        error(resp, HttpServletResponse.SC_BAD_REQUEST, "APNX-1-0000-000", e.getMessage());
      }
    }
  }

  private void route(String method, String[] p, HttpServletRequest req, HttpServletResponse resp) throws IOException {
    String ctx = req.getContextPath();
    String head = p[0];
    if ("GET".equals(method)) {
      if ("news".equals(head) && p.length == 2) {
        write(resp, newsFeed(ctx, p[1], req));
      } else if ("entry".equals(head) && p.length == 2) {
        TempoStore.Entry e = existing(p[1]);
        if (e == null) {
          notFound(resp, p[1]);
        } else {
          write(resp, singleEntryFeed(ctx, e));
        }
      } else if ("tasks".equals(head)) {
        write(resp, tasksFeed(ctx, p.length > 1 ? p[p.length - 1] : "assignedtome", p.length > 2, req));
      } else if ("task".equals(head) && p.length == 3 && "attributes".equals(p[2])) {
        JsonObject o = new JsonObject();
        TempoStore.Task t = task(p[1]);
        o.addProperty("isAutoAcceptable", t.assigneeUser != null);
        o.addProperty("isSailTask", false);
        o.addProperty("isQuickTask", false);
        write(resp, o);
      } else if ("task".equals(head) && p.length == 3 && "form".equals(p[2])) {
        write(resp, taskForm(ctx, task(p[1])));
      } else if ("actions".equals(head) && p.length == 3 && "item".equals(p[1])) {
        TempoStore.Action a = STORE.action(p[2]);
        if (a == null) {
          notFound(resp, p[2]);
        } else {
          write(resp, actionJson(ctx, a));
        }
      } else if ("actions".equals(head)) {
        String accept = req.getHeader("Accept");
        if (accept != null && accept.contains("atom")) {
          write(resp, feed(ctx, "actions", "Actions", tabs(ctx, "actions", new String[][] {{"all", "All"},
              {"favorites", "Starred"}}), new JsonArray()));
        } else {
          write(resp, actionsJson(ctx, p.length > 1 && "favorites".equals(p[1])));
        }
      } else if ("records".equals(head) && p.length == 3 && "follow".equals(p[2])) {
        write(resp, follow(record(p[1]).followers));
      } else if ("records".equals(head) && p.length == 3 && "tags".equals(p[2])) {
        write(resp, recordTags(ctx, record(p[1])));
      } else if ("records".equals(head) && p.length == 8 && "news".equals(p[7])) {
        write(resp, recordNewsFeed(ctx, p[4], req));
      } else if ("records".equals(head)) {
        write(resp, recordsFeed(ctx));
      } else if ("reports".equals(head) && p.length == 3 && "report".equals(p[1])) {
        write(resp, reportDetail(ctx, p[2]));
      } else if ("reports".equals(head)) {
        write(resp, reportsFeed(ctx, req.getParameter("q")));
      } else if ("settings".equals(head) && p.length == 2 && "credentials".equals(p[1])) {
        JsonObject systems = settingsFeed(ctx, p[1]);
        systems.add("entry", TempoExternalSystems.entries(STORE, date(System.currentTimeMillis()),
            (rel, href) -> link(rel, href, rel), TempoApiServlet::extension));
        write(resp, systems);
      } else if ("settings".equals(head) && p.length == 3 && "credentials".equals(p[1])) {
        // one system's detail view: its SAIL interface is that system's credentials form
        write(resp, settingsFeed(ctx, p[1] + "/" + p[2]));
      } else if ("settings".equals(head)) {
        write(resp, settingsFeed(ctx, p.length > 1 ? p[1] : "regional"));
      } else if ("subscriptions".equals(head) && p.length == 2 && "list".equals(p[1])) {
        write(resp, subscriptionList());
      } else if ("subscriptions".equals(head) && p.length == 2 && "catalog".equals(p[1])) {
        write(resp, subscriptionCatalog());
      } else if ("people".equals(head) && p.length == 3 && "about".equals(p[2])) {
        write(resp, about(ctx, user(p[1])));
      } else if ("content".equals(head) && p.length == 2 && STORE.contents.containsKey(p[1])) {
        resp.setContentType("application/octet-stream");
        resp.setHeader("Content-Disposition", "attachment; filename=\"" + STORE.uploads.get(p[1])[0] + "\"");
        resp.getOutputStream().write(STORE.contents.get(p[1]));
      } else if ("content".equals(head) && p.length == 2 && p[1].startsWith("cover-")
          && STORE.users.containsKey(p[1].substring("cover-".length()))) {
        // a user's default cover photo (the profile card's top): a plain band
        resp.setContentType("image/svg+xml");
        resp.getWriter().write("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"300\" height=\"100\">"
            + "<rect width=\"300\" height=\"100\" fill=\"#5b7fa6\"/></svg>");
      } else if ("broadcast-targets".equals(head)) {
        write(resp, broadcastTargets(ctx));
      } else if ("suggest".equals(head) && p.length == 2) {
        write(resp, TempoPeopleSuggest.suggest(STORE, ctx, req.getParameter("q"), "all".equals(p[1])));
      } else {
        notFound(resp, String.join("/", p));
      }
    } else if ("POST".equals(method)) {
      String body = body(req);
      if ("news".equals(head) && p.length == 2 && "entries".equals(p[1])) {
        write(resp, singleEntryFeed(ctx, post(body)));
      } else if ("entry".equals(head) && p.length == 3 && "comments".equals(p[2])) {
        write(resp, singleEntryFeed(ctx, comment(p[1], body)));
      } else if ("entry".equals(head) && p.length == 3 && "action".equals(p[2])) {
        takeAction(p[1], body);
        resp.setStatus(HttpServletResponse.SC_CREATED); // the client's simple action handler takes only a 201
      } else if ("favorite".equals(head)) {
        existing(body.trim()).starredBy.add(TempoStore.ME);
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else if ("task".equals(head) && p.length == 3 && ("accept".equals(p[2]) || "approve".equals(p[2]))) {
        TempoStore.Task t = task(p[1]);
        if (!STORE.isMine(t)) {
          error(resp, HttpServletResponse.SC_CONFLICT, "APNX-2-4099-001", "The task is no longer assigned to you.");
          return;
        }
        t.assigneeUser = TempoStore.ME;
        if ("approve".equals(p[2])) { // approving from a task entry completes the task
          submitTask(t, "{}");
          write(resp, taskForm(ctx, t));
        } else {
          t.status = "accepted";
          text(resp, t.status);
        }
      } else if ("task".equals(head) && p.length == 3 && "submit".equals(p[2])) {
        submitTask(task(p[1]), body);
        write(resp, taskForm(ctx, task(p[1])));
      } else if ("task".equals(head) && p.length == 3 && "save".equals(p[2])) {
        saveTask(task(p[1]), body);
        write(resp, taskForm(ctx, task(p[1])));
      } else if ("task".equals(head) && p.length == 3 && "favorite".equals(p[2])) {
        existing("t-" + task(p[1]).id).starredBy.add(TempoStore.ME);
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else if ("actions".equals(head) && p.length == 4 && "start".equals(p[3])) {
        write(resp, startAction(ctx, p[2], body));
      } else if ("people".equals(head) && p.length == 3 && "follow".equals(p[2])) {
        TempoStore.User u = user(p[1]);
        u.followers.add(TempoStore.ME);
        write(resp, follow(u.followers));
      } else if ("records".equals(head) && p.length == 3 && "follow".equals(p[2])) {
        TempoStore.Record r = record(p[1]);
        r.followers.add(TempoStore.ME);
        write(resp, follow(r.followers));
      } else if ("subscriptions".equals(head) && p.length == 2 && "create".equals(p[1])) {
        JsonObject o = new JsonParser().parse(body).getAsJsonObject();
        long id = o.get("feedId").getAsLong();
        STORE.subscriptions.put(id, o.has("isPersonalized") && o.get("isPersonalized").getAsBoolean()
            ? "OPT_IN_PERSONALIZED" : "OPT_IN");
        resp.setStatus(HttpServletResponse.SC_OK); // the client's subscribe/unsubscribe handlers take only a 200
      } else if ("settings".equals(head) && p.length == 2) {
        JsonObject o = new JsonParser().parse(body).getAsJsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
          STORE.settings.put(e.getKey(), e.getValue().getAsString());
        }
        write(resp, settingsFeed(ctx, p[1]));
      } else {
        notFound(resp, String.join("/", p));
      }
    } else if ("PUT".equals(method)) {
      if ("actions".equals(head) && p.length == 3 && "favorite".equals(p[2])) {
        if (Boolean.parseBoolean(body(req).trim())) {
          STORE.starredActions.add(p[1]);
        } else {
          STORE.starredActions.remove(p[1]);
        }
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else {
        notFound(resp, String.join("/", p));
      }
    } else if ("PATCH".equals(method) && "entry".equals(head) && p.length == 2) {
      TempoStore.Entry e = existing(p[1]);
      readActors(parse(body(req)), "participant-user", "participant-group", e.participantUsers, e.participantGroups);
      write(resp, singleEntryFeed(ctx, e));
    } else if ("DELETE".equals(method)) {
      if ("entry".equals(head) && p.length == 2) {
        delete(p[1]);
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else if ("favorite".equals(head) && p.length == 2) {
        existing(p[1]).starredBy.remove(TempoStore.ME);
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else if ("task".equals(head) && p.length == 3 && "favorite".equals(p[2])) {
        existing("t-" + task(p[1]).id).starredBy.remove(TempoStore.ME);
        resp.setStatus(HttpServletResponse.SC_NO_CONTENT);
      } else if ("people".equals(head) && p.length == 3 && "follow".equals(p[2])) {
        TempoStore.User u = user(p[1]);
        u.followers.remove(TempoStore.ME);
        write(resp, follow(u.followers));
      } else if ("records".equals(head) && p.length == 3 && "follow".equals(p[2])) {
        TempoStore.Record r = record(p[1]);
        r.followers.remove(TempoStore.ME);
        write(resp, follow(r.followers));
      } else if ("subscriptions".equals(head) && p.length == 2) {
        STORE.subscriptions.put(Long.valueOf(p[1]), "OPT_OUT");
        resp.setStatus(HttpServletResponse.SC_OK);
      } else {
        notFound(resp, String.join("/", p));
      }
    } else {
      resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
    }
  }

  // ---------------------------------------------------------------- news

  private JsonObject newsFeed(String ctx, String tab, HttpServletRequest req) {
    String q = req.getParameter("q");
    List<TempoStore.Entry> selected = new ArrayList<>();
    for (TempoStore.Entry e : STORE.entries) {
      // an opted-out feed's entries stay out of news; starred and followed entries still show
      if (inNewsTab(e, tab, q) && (e.feedId == null || !"OPT_OUT".equals(STORE.subscriptions.get(e.feedId))
          || "favorites".equals(tab) || "participating".equals(tab))) {
        selected.add(e);
      }
    }
    selected.sort(Comparator.comparingLong((TempoStore.Entry e) -> e.published).reversed());
    int page = req.getParameter("p") == null ? 0 : Integer.parseInt(req.getParameter("p"));
    int size = req.getParameter("c") == null ? PAGE_SIZE : Integer.parseInt(req.getParameter("c"));
    JsonArray links = tabs(ctx, "news", NEWS_TABS);
    links.add(link("search", "api/tempo/news/search?q=", "Search"));
    links.add(link("post", "api/tempo/news/entries", "Post"));
    links.add(link("favorite", "api/tempo/favorite", "Star"));
    links.add(link("groups", "api/tempo/broadcast-targets", "Groups"));
    suggestLinks(links);
    JsonArray entries = new JsonArray();
    int from = Math.min(page * size, selected.size());
    int to = Math.min(from + size, selected.size());
    for (TempoStore.Entry e : selected.subList(from, to)) {
      addEntry(ctx, entries, e);
    }
    if (to < selected.size()) {
      String base = "api/tempo/news/" + tab + "?p=" + (page + 1) + "&c=" + size;
      links.add(link("next", q == null ? base : base + "&q=" + q, "Older"));
    }
    return feed(ctx, "news", "News", links, entries);
  }

  /** A record's news: the entries tagged with the record, newest first, at most c of them. */
  private JsonObject recordNewsFeed(String ctx, String recordId, HttpServletRequest req) {
    List<TempoStore.Entry> selected = new ArrayList<>();
    for (TempoStore.Entry e : STORE.entries) {
      if (recordId.equals(e.recordId)) {
        selected.add(e);
      }
    }
    selected.sort(Comparator.comparingLong((TempoStore.Entry e) -> e.published).reversed());
    int size = req.getParameter("c") == null ? PAGE_SIZE : Integer.parseInt(req.getParameter("c"));
    JsonArray entries = new JsonArray();
    for (TempoStore.Entry e : selected.subList(0, Math.min(size, selected.size()))) {
      addEntry(ctx, entries, e);
    }
    JsonArray links = new JsonArray();
    links.add(link("favorite", "api/tempo/favorite", "Star"));
    return feed(ctx, "records", "News", links, entries);
  }

  private boolean inNewsTab(TempoStore.Entry e, String tab, String q) {
    // a task shows in news while it waits for the current user
    if ("task".equals(e.category) && !STORE.isMine(STORE.tasks.get(e.taskId))) {
      return false;
    }
    switch (tab) {
      case "participating":
        return TempoStore.ME.equals(e.author) || STORE.users.get(e.author).followers.contains(TempoStore.ME)
            || e.recipientUsers.contains(TempoStore.ME)
            || e.participantUsers.contains(TempoStore.ME) || commentedByMe(e);
      case "favorites":
        return e.starredBy.contains(TempoStore.ME);
      case "kudos":
        return "kudos".equals(e.category);
      case "updates":
        return "business-event".equals(e.category) || "system-event".equals(e.category);
      case "search":
        return q != null && !q.isEmpty() && matches(e, q);
      default:
        return true;
    }
  }

  private static boolean commentedByMe(TempoStore.Entry e) {
    for (TempoStore.Entry c : e.comments) {
      if (TempoStore.ME.equals(c.author)) {
        return true;
      }
    }
    return false;
  }

  private static boolean matches(TempoStore.Entry e, String q) {
    String needle = q.toLowerCase(Locale.ROOT);
    if (e.content.toLowerCase(Locale.ROOT).contains(needle)) {
      return true;
    }
    for (TempoStore.Entry c : e.comments) {
      if (c.content.toLowerCase(Locale.ROOT).contains(needle)) {
        return true;
      }
    }
    return false;
  }

  private JsonObject singleEntryFeed(String ctx, TempoStore.Entry e) {
    JsonArray entries = new JsonArray();
    addEntry(ctx, entries, e);
    JsonArray links = new JsonArray();
    links.add(link("favorite", "api/tempo/favorite", "Star"));
    return feed(ctx, e.taskId != null ? "tasks" : "news", "Entry", links, entries);
  }

  /** The entry and its comments, each as an Atom entry. */
  private void addEntry(String ctx, JsonArray entries, TempoStore.Entry e) {
    JsonObject json = entryJson(ctx, e, null);
    entries.add(json);
    for (TempoStore.Entry c : e.comments) {
      entries.add(entryJson(ctx, c, e));
    }
  }

  private JsonObject entryJson(String ctx, TempoStore.Entry e, TempoStore.Entry parent) {
    JsonObject o = new JsonObject();
    o.addProperty("id", e.id);
    o.addProperty("title", e.content);
    o.addProperty("content", e.content);
    o.addProperty("contentType", "text");
    o.addProperty("published", date(e.published));
    o.addProperty("updated", date(e.published));
    JsonArray authors = new JsonArray();
    TempoStore.User author = STORE.users.get(e.author);
    JsonObject a = new JsonObject();
    a.addProperty("name", author.displayName());
    a.addProperty("email", author.username + "@example.com");
    a.addProperty("uri", "api/tempo/people/" + author.username + "/about");
    authors.add(a);
    o.add("authors", authors);
    JsonArray links = new JsonArray();
    JsonArray categories = new JsonArray();
    categories.add(category(FEED_ENTRY_TYPE, e.category, null));
    JsonArray extensions = new JsonArray();
    String base = "api/tempo/entry/" + e.id;
    links.add(link("avatar", ctx + "/tempo/avatar.png", author.displayName()));
    // the author's about (profile callout: follow) and user record links
    links.add(link("author", "api/tempo/people/" + author.username + "/about", author.displayName()));
    if (e.taskId == null) {
      // a task entry's title opens the task (TaskEntryPresenter.onClickThrough), not the sender's record
      links.add(link("user-record", "api/tempo/records/item/" + author.username + "/view/summary",
          author.displayName()));
    }
    if (e.recordId != null) {
      links.add(link("record-tags-properties", "api/tempo/records/" + e.recordId + "/tags", "Records"));
    }
    if (parent != null) {
      JsonObject ref = new JsonObject();
      ref.addProperty("@ref", parent.id);
      JsonArray refs = new JsonArray();
      refs.add(ref);
      o.add("in-reply-to", refs);
      if (TempoStore.ME.equals(e.author)) {
        links.add(link("delete", base, "Delete"));
      }
    } else {
      links.add(link("edit", base, "Details"));
      links.add(link("entry-details", ctx + "/tempo/news/entry/" + e.id, "Details"));
      if (!"task".equals(e.category)) {
        links.add(link("post", base + "/comments", "Comment"));
      }
      if (TempoStore.ME.equals(e.author)) {
        links.add(link("delete", base, "Delete"));
      }
      if (e.starredBy.contains(TempoStore.ME)) {
        categories.add(category(GENERAL, "favorite", null));
      }
      links.add(link("unfavorite", "api/tempo/favorite/" + e.id, "Unstar"));
      if (!e.locked && "message".equals(e.category)) {
        links.add(link("public-entry", base, "Public"));
        // the participants panel's people picker
        links.add(link("suggested-recipients", "api/tempo/suggest/all?q=", "Participants"));
      }
      if ("social-task".equals(e.category) && !e.closed) {
        links.add(link("close-social-task", base + "/comments", "Close"));
      }
      if (e.feedId != null) {
        TempoStore.NewsFeed f = STORE.newsFeeds.get(e.feedId);
        categories.add(category(FEED, String.valueOf(f.id), f.name));
        if (!"OPT_OUT".equals(STORE.subscriptions.get(f.id))) {
          categories.add(category(GENERAL, "subscribed", null));
        }
        links.add(link("unsubscribe", "api/tempo/subscriptions/" + f.id, "Unsubscribe"));
      }
      if (e.action != null) {
        links.add(link("take-action", base + "/action", e.action));
      }
      if (!e.eventData.isEmpty()) {
        extensions.add(eventData(e.eventData));
      }
      for (String u : e.recipientUsers) {
        links.add(userLink(ctx, "recipient-user", u));
      }
      for (Long g : e.recipientGroups) {
        links.add(link("recipient-group", "api/tempo/iri/group/" + g, STORE.groups.get(g).name));
      }
      for (String u : e.participantUsers) {
        links.add(userLink(ctx, "participant-user", u));
      }
      for (Long g : e.participantGroups) {
        links.add(link("participant-group", "api/tempo/iri/group/" + g, STORE.groups.get(g).name));
      }
      if (e.taskId != null) {
        TempoStore.Task t = STORE.tasks.get(e.taskId);
        links.add(link("task-attributes", "api/tempo/task/" + t.id + "/attributes", "Attributes"));
        links.add(link("task-status", "api/tempo/task/" + t.id + "/form", t.status));
        links.add(link("click-through", ctx + "/tempo/tasks/task/" + t.id, t.name));
        if (STORE.isMine(t)) {
          links.add(link("approve-task", "api/tempo/task/" + t.id + "/approve", "Approve"));
        }
        // Only a task that waits for a group member to accept it has recipients.
        if (t.assigneeUser == null) {
          links.add(link("recipient-group", "api/tempo/iri/group/" + t.assigneeGroup,
              STORE.groups.get(t.assigneeGroup).name));
        }
        extensions.add(extension("x-opaque-id", String.valueOf(t.id)));
      }
      extensions.add(extension("thr:total", String.valueOf(e.comments.size())));
    }
    for (String[] att : e.attachments) {
      JsonObject l = link("attachment", att[1], att[0]);
      JsonObject ext = new JsonObject();
      ext.add("x-attachment-details", single(att[2]));
      ext.add("x-attachment-thumbnailable", single("false"));
      l.add("extension", ext);
      links.add(l);
    }
    if (!e.attachments.isEmpty()) {
      extensions.add(extension("x-attachment-count", String.valueOf(e.attachments.size())));
    }
    o.add("links", links);
    o.add("link", links);
    o.add("categories", categories);
    o.add("category", categories);
    o.add("extensions", extensions);
    o.add("extension", extensions);
    return o;
  }

  /** The event data as a LabelValueTable extension: a row per label, its label and a typed value. */
  private static JsonObject eventData(Map<String, Object> data) {
    JsonArray rows = new JsonArray();
    for (Map.Entry<String, Object> d : data.entrySet()) {
      JsonObject label = new JsonObject();
      label.addProperty("name", "label");
      label.add("children", single(d.getKey()));
      JsonObject type = new JsonObject();
      type.addProperty("value", d.getValue() instanceof Long ? "int" : "string");
      JsonObject attributes = new JsonObject();
      attributes.add("xsi:type", type);
      JsonObject value = new JsonObject();
      value.addProperty("name", "value");
      value.add("attributes", attributes);
      value.add("children", single(String.valueOf(d.getValue())));
      JsonArray children = new JsonArray();
      children.add(label);
      children.add(value);
      JsonObject row = new JsonObject();
      row.add("children", children);
      rows.add(row);
    }
    JsonObject o = new JsonObject();
    o.addProperty("@name", "LabelValueTable");
    o.add("value", rows);
    return o;
  }

  private static JsonArray single(String value) {
    JsonArray a = new JsonArray();
    a.add(value);
    return a;
  }

  private JsonObject userLink(String ctx, String rel, String username) {
    TempoStore.User u = STORE.users.get(username);
    JsonObject l = link(rel, "api/tempo/iri/user/" + username, u.displayName());
    JsonObject ext = new JsonObject();
    ext.add("x-user-about", single("api/tempo/people/" + username + "/about"));
    ext.add("x-user-record", single("api/tempo/records/item/" + username + "/view/summary"));
    ext.add("x-single-density-image", single(ctx + "/tempo/avatar.png"));
    if (TempoStore.ME.equals(username)) {
      ext.addProperty("@name", "me-about");
      ext.addProperty("name", "me-about");
      ext.addProperty("href", "api/tempo/people/" + username + "/about");
    }
    l.add("extension", ext);
    return l;
  }

  /** A new top entry from a posted Atom entry: a message, post, kudos or social task. */
  private TempoStore.Entry post(String xml) {
    Element entry = parse(xml);
    String category = first(entry, "category", "term");
    String text = text(entry, "content");
    if (text.trim().isEmpty()) {
      throw new IllegalArgumentException("The message is empty.");
    }
    String prefix = "social-task".equals(category) ? "st-" : "e-";
    TempoStore.Entry e = new TempoStore.Entry(prefix + STORE.nextId(), category, TempoStore.ME, text,
        System.currentTimeMillis());
    readActors(entry, "recipient-user", "recipient-group", e.recipientUsers, e.recipientGroups);
    readActors(entry, "participant-user", "participant-group", e.participantUsers, e.participantGroups);
    if (("kudos".equals(category) || "social-task".equals(category)) && e.recipientUsers.isEmpty()
        && e.recipientGroups.isEmpty()) {
      throw new IllegalArgumentException("Choose who the " + category + " is for.");
    }
    e.locked = "message".equals(category) && !hasLink(entry, "public-entry");
    readAttachments(entry, e);
    STORE.entries.add(e);
    return e;
  }

  /**
   * Adds a comment to the entry and answers with the entry; a comment of the social-task-closed category closes the
   * social task.
   */
  private TempoStore.Entry comment(String id, String xml) {
    TempoStore.Entry parent = existing(id);
    if (parent == null) {
      throw new IllegalArgumentException("No entry " + id);
    }
    Element entry = parse(xml);
    String text = text(entry, "content");
    boolean close = "social-task-closed".equals(first(entry, "category", "term"));
    if (close) {
      if (parent.closed || !"social-task".equals(parent.category)) {
        throw new IllegalArgumentException("The task is already closed.");
      }
      parent.closed = true;
    } else if (text.trim().isEmpty()) {
      throw new IllegalArgumentException("The comment is empty.");
    }
    if (!text.trim().isEmpty() || close) {
      TempoStore.Entry c = new TempoStore.Entry("c-" + STORE.nextId(), close ? "social-task-closed" : "comment",
          TempoStore.ME, text, System.currentTimeMillis());
      readAttachments(entry, c);
      parent.comments.add(c);
    }
    return parent;
  }

  /** Takes the business event's action with the typed message (it may be empty): a reply on the entry records it. */
  private void takeAction(String id, String message) {
    TempoStore.Entry e = existing(id);
    if (e == null || e.action == null) {
      throw new IllegalArgumentException("No action on entry " + id);
    }
    String text = message.trim().isEmpty() ? e.action : e.action + ": " + message.trim();
    e.comments.add(new TempoStore.Entry("c-" + STORE.nextId(), "comment", TempoStore.ME, text,
        System.currentTimeMillis()));
  }

  private void delete(String id) {
    TempoStore.Entry e = existing(id);
    TempoStore.Entry parent = STORE.parentOf(e);
    if (parent != null) {
      parent.comments.remove(e);
    } else {
      STORE.entries.remove(e);
    }
  }

  private static TempoStore.Entry existing(String id) {
    return STORE.entry(id);
  }

  // ---------------------------------------------------------------- tasks

  private JsonObject tasksFeed(String ctx, String tab, boolean report, HttpServletRequest req) {
    JsonArray links = tabs(ctx, "tasks", TASK_TABS);
    String sort = req.getParameter("s") == null ? "pt-desc" : req.getParameter("s");
    links.add(sortLink(ctx, tab, "Newest first", "pt-desc", sort));
    links.add(sortLink(ctx, tab, "Oldest first", "pt-asc", sort));
    links.add(link("task-report-open-tasks", "api/tempo/tasks/report/open-tasks", "Open tasks report"));
    links.add(link("post", "api/tempo/news/entries", "Post"));
    links.add(link("favorite", "api/tempo/favorite", "Star"));
    links.add(link("groups", "api/tempo/broadcast-targets", "Groups"));
    suggestLinks(links);
    JsonArray entries = new JsonArray();
    List<TempoStore.Entry> selected = new ArrayList<>();
    for (TempoStore.Entry e : STORE.entries) {
      TempoStore.Task t = e.taskId == null ? null : STORE.tasks.get(e.taskId);
      boolean include;
      if (report) {
        include = t != null && !"completed".equals(t.status);
      } else if ("sent".equals(tab)) {
        include = (t != null && TempoStore.ME.equals(t.sender))
            || ("social-task".equals(e.category) && TempoStore.ME.equals(e.author));
      } else if ("favorites".equals(tab)) {
        include = (t != null || "social-task".equals(e.category)) && e.starredBy.contains(TempoStore.ME);
      } else {
        include = (t != null && STORE.isMine(t))
            || ("social-task".equals(e.category) && !e.closed && e.recipientUsers.contains(TempoStore.ME));
      }
      if (include) {
        selected.add(e);
      }
    }
    Comparator<TempoStore.Entry> byTime = Comparator.comparingLong(e -> e.published);
    selected.sort("pt-asc".equals(sort) ? byTime : byTime.reversed());
    for (TempoStore.Entry e : selected) {
      addEntry(ctx, entries, e);
    }
    return feed(ctx, "tasks", "Tasks", links, entries);
  }

  private static JsonObject sortLink(String ctx, String tab, String title, String key, String selected) {
    JsonObject l = link("sort-info-" + key, "api/tempo/tasks/" + tab + "?s=" + key, title);
    l.addProperty("extension", String.valueOf(key.equals(selected)));
    return l;
  }

  private static TempoStore.Task task(String id) {
    TempoStore.Task t = STORE.tasks.get(Long.valueOf(id));
    if (t == null) {
      throw new IllegalArgumentException("No task " + id);
    }
    return t;
  }

  /** The task as the task form shows it: name, description, state, fields with their values, and its links. */
  private JsonObject taskForm(String ctx, TempoStore.Task t) {
    JsonObject o = new JsonObject();
    o.addProperty("id", t.id);
    o.addProperty("name", t.name);
    o.addProperty("description", t.description);
    o.addProperty("status", t.status);
    o.addProperty("assignee", t.assigneeUser != null ? STORE.users.get(t.assigneeUser).displayName()
        : STORE.groups.get(t.assigneeGroup).name);
    o.addProperty("canAccept", STORE.isMine(t) && !TempoStore.ME.equals(t.assigneeUser));
    o.addProperty("canSubmit", TempoStore.ME.equals(t.assigneeUser) && !"completed".equals(t.status));
    JsonArray fields = new JsonArray();
    for (String f : t.fields) {
      JsonObject field = new JsonObject();
      field.addProperty("label", f);
      field.addProperty("value", t.values.getOrDefault(f, ""));
      fields.add(field);
    }
    o.add("fields", fields);
    o.addProperty("accept", "api/tempo/task/" + t.id + "/accept");
    o.addProperty("submit", "api/tempo/task/" + t.id + "/submit");
    o.addProperty("save", "api/tempo/task/" + t.id + "/save");
    return o;
  }

  /** Stores the saved field values on the task, which stays open. */
  private void saveTask(TempoStore.Task t, String body) {
    if (!TempoStore.ME.equals(t.assigneeUser) || "completed".equals(t.status)) {
      throw new IllegalArgumentException("The task is not yours to submit.");
    }
    JsonObject values = new JsonParser().parse(body).getAsJsonObject();
    for (String f : t.fields) {
      if (values.has(f)) {
        t.values.put(f, values.get(f).getAsString());
      }
    }
  }

  /** Stores the submitted field values and completes the task; a news entry tells the sender. */
  private void submitTask(TempoStore.Task t, String body) {
    saveTask(t, body);
    t.status = "completed";
    TempoStore.Entry done = new TempoStore.Entry("e-" + STORE.nextId(), "system-event", TempoStore.ME,
        "Completed the task \"" + t.name + "\"", System.currentTimeMillis());
    done.recipientUsers.add(t.sender);
    STORE.entries.add(done);
  }

  // ---------------------------------------------------------------- actions

  private JsonArray actionsJson(String ctx, boolean starredOnly) {
    JsonArray apps = new JsonArray();
    for (TempoStore.Application app : STORE.applications) {
      JsonArray actions = new JsonArray();
      for (TempoStore.Action a : app.actions) {
        if (!starredOnly || STORE.starredActions.contains(a.uuid)) {
          actions.add(actionJson(ctx, a));
        }
      }
      if (actions.size() > 0) {
        JsonObject o = new JsonObject();
        o.addProperty("applicationName", app.name);
        o.addProperty("applicationHref", ctx + "/tempo/actions");
        o.addProperty("applicationUuid", app.uuid);
        o.add("actions", actions);
        apps.add(o);
      }
    }
    return apps;
  }

  private JsonObject actionJson(String ctx, TempoStore.Action a) {
    JsonObject o = new JsonObject();
    o.addProperty("processModelId", a.processModelId);
    o.addProperty("processModelUuid", "pm-" + a.processModelId);
    o.addProperty("displayLabel", a.label);
    o.addProperty("description", a.description);
    o.addProperty("favorite", STORE.starredActions.contains(a.uuid));
    o.addProperty("favoriteLink", "api/tempo/actions/" + a.uuid + "/favorite");
    o.addProperty("actionUuid", a.uuid);
    o.addProperty("clickThroughHref", ctx + "/tempo/actions/item/" + a.uuid);
    o.addProperty("initiateActionHref", "api/tempo/actions/item/" + a.uuid + "/start");
    JsonArray fields = new JsonArray();
    for (String f : a.fields) {
      fields.add(f);
    }
    o.add("fields", fields);
    return o;
  }

  /** Starts the action's process with the submitted values: a task for its approver and a news entry. */
  private JsonObject startAction(String ctx, String uuid, String body) {
    TempoStore.Action a = STORE.action(uuid);
    if (a == null) {
      throw new IllegalArgumentException("No action " + uuid);
    }
    JsonObject values = body.isEmpty() ? new JsonObject() : TypedFormValues.read(body);
    StringBuilder summary = new StringBuilder(a.label);
    for (String f : a.fields) {
      if (values.has(f)) {
        summary.append(", ").append(f).append(": ").append(values.get(f).getAsString());
      }
    }
    long now = System.currentTimeMillis();
    TempoStore.Task t = new TempoStore.Task(STORE.nextId(), "Review: " + summary, "Started from the action "
        + a.label, TempoStore.ME, now);
    t.assigneeGroup = STORE.groups.keySet().iterator().next();
    t.fields.add("Decision");
    STORE.tasks.put(t.id, t);
    TempoStore.Entry e = new TempoStore.Entry("t-" + t.id, "task", TempoStore.ME, t.name, now);
    e.taskId = t.id;
    STORE.entries.add(e);
    JsonObject o = new JsonObject();
    o.addProperty("processId", t.id);
    o.addProperty("message", "Started " + a.label);
    return o;
  }

  // ---------------------------------------------------------------- records, reports, settings

  private JsonObject recordsFeed(String ctx) {
    JsonArray entries = new JsonArray();
    for (TempoStore.Record r : STORE.records) {
      JsonObject o = new JsonObject();
      o.addProperty("id", r.id);
      o.addProperty("recordTypeUrlStub", r.type);
      o.add("title", textObject(r.name));
      o.addProperty("content", r.description);
      o.addProperty("contentType", "text");
      o.addProperty("updated", date(0));
      JsonArray links = new JsonArray();
      links.add(link("entry-details", "records/item/" + r.id + "/view/summary", r.name));
      o.add("link", links);
      o.add("links", links);
      entries.add(o);
    }
    JsonArray links = tabs(ctx, "records", new String[][] {{"all", "All"}});
    JsonObject feed = feed(ctx, "records", "Records", links, new JsonArray());
    feed.add("entry", entries);
    return feed;
  }

  /** The record tags of an entry: one entry-details link per record, its properties as extensions. */
  private JsonObject recordTags(String ctx, TempoStore.Record r) {
    JsonObject l = link("entry-details", "records/item/" + r.id + "/view/summary", r.name);
    JsonObject ext = new JsonObject();
    ext.add("name", single(r.name));
    ext.add("nameWithTypeName", single(r.name + " (" + r.type + ")"));
    ext.add("available", single("true"));
    ext.add("recordTypeName", single(r.type));
    ext.add("recordTypeUrlStub", single(r.type));
    ext.add("recordTypeView", single("all"));
    ext.add("opaqueRecordInstanceId", single(r.id));
    ext.add("recordTypeIsRule", single("false"));
    l.add("extension", ext);
    JsonArray links = new JsonArray();
    links.add(l);
    return feed(ctx, "news", "Records", links, new JsonArray());
  }

  private JsonObject reportsFeed(String ctx, String q) {
    JsonArray entries = new JsonArray();
    for (TempoStore.Report r : STORE.reports) {
      if (q != null && !q.isEmpty() && !r.name.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) {
        continue;
      }
      JsonObject o = new JsonObject();
      o.addProperty("id", r.urlStub);
      o.add("title", textObject(r.name));
      o.addProperty("content", r.description);
      o.addProperty("contentType", "text");
      o.addProperty("updated", date(0));
      JsonArray links = new JsonArray();
      links.add(link("edit", ctx + "/api/tempo/reports/report/" + r.urlStub, r.name));
      links.add(link("entry-details", ctx + "/tempo/reports/view/" + r.urlStub, r.name));
      o.add("link", links);
      o.add("links", links);
      entries.add(o);
    }
    JsonArray links = tabs(ctx, "reports", new String[][] {{"all", "All"}});
    links.add(link("search", "api/tempo/reports/all?q=", "Search"));
    JsonObject feed = feed(ctx, "reports", "Reports", links, new JsonArray());
    feed.add("atom:entry", entries);
    return feed;
  }

  /** A report: the open tasks by assignee, or the orders entries. */
  private JsonObject reportDetail(String ctx, String stub) {
    JsonObject o = new JsonObject();
    JsonArray rows = new JsonArray();
    for (TempoStore.Report r : STORE.reports) {
      if (r.urlStub.equals(stub)) {
        o.addProperty("name", r.name);
        o.addProperty("description", r.description);
      }
    }
    if ("open-tasks".equals(stub)) {
      for (TempoStore.Task t : STORE.tasks.values()) {
        if (!"completed".equals(t.status)) {
          JsonArray row = new JsonArray();
          row.add(t.name);
          row.add(t.assigneeUser != null ? t.assigneeUser : STORE.groups.get(t.assigneeGroup).name);
          row.add(t.status);
          rows.add(row);
        }
      }
    } else {
      for (TempoStore.Entry e : STORE.entries) {
        if (e.feedId != null) {
          JsonArray row = new JsonArray();
          row.add(e.content);
          row.add(date(e.published));
          rows.add(row);
        }
      }
    }
    o.add("rows", rows);
    return o;
  }

  private JsonObject settingsFeed(String ctx, String tab) {
    JsonArray links = new JsonArray();
    for (String[] t : SETTINGS_TABS) {
      links.add(link(t[1], "api/tempo/settings/" + t[0], t[2]));
    }
    links.add(link("subscription-list", "api/tempo/subscriptions/list", "Subscriptions"));
    links.add(link("subscription-catalog", "api/tempo/subscriptions/catalog", "Catalog"));
    // the tab's SAIL interface, <tab>-settings; a tab "credentials/<key>" gives credentials-settings/<key>
    links.add(link("settings-sail-ui-endpoint", "rest/a/sail/" + tab.replaceFirst("^[^/]+", "$0-settings"), "Settings"));
    JsonObject feed = feed(ctx, "settings", "Settings", links, new JsonArray());
    JsonArray entries = new JsonArray();
    for (Map.Entry<String, String> s : STORE.settings.entrySet()) {
      if (!"password".equals(s.getKey())) {
        JsonObject o = new JsonObject();
        o.addProperty("atom:id", s.getKey());
        o.addProperty("atom:title", s.getKey());
        o.addProperty("atom:summary", s.getValue());
        entries.add(o);
      }
    }
    feed.add("atom:entry", entries);
    return feed;
  }

  private JsonArray subscriptionList() {
    JsonArray a = new JsonArray();
    for (TempoStore.NewsFeed f : STORE.newsFeeds.values()) {
      String type = STORE.subscriptions.getOrDefault(f.id, "OPT_IN");
      if (!"OPT_IN".equals(type)) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("feed", feedJson(f));
        a.add(o);
      }
    }
    return a;
  }

  private JsonObject subscriptionCatalog() {
    JsonObject o = new JsonObject();
    for (TempoStore.NewsFeed f : STORE.newsFeeds.values()) {
      if (!o.has(f.application)) {
        o.add(f.application, new JsonArray());
      }
      o.getAsJsonArray(f.application).add(feedJson(f));
    }
    return o;
  }

  private static JsonObject feedJson(TempoStore.NewsFeed f) {
    JsonObject o = new JsonObject();
    o.addProperty("id", f.id);
    o.addProperty("name", f.name);
    o.addProperty("description", f.description);
    return o;
  }

  // ---------------------------------------------------------------- people

  private JsonObject about(String ctx, TempoStore.User u) {
    JsonObject o = new JsonObject();
    o.addProperty("username", u.username);
    o.addProperty("firstName", u.firstName);
    o.addProperty("lastName", u.lastName);
    o.addProperty("nickname", u.firstName);
    o.addProperty("email", u.username + "@example.com");
    o.addProperty("title", "");
    // the card shows the office and mobile phones (none kept here)
    JsonObject phone = new JsonObject();
    phone.addProperty("office", "");
    phone.addProperty("mobile", "");
    o.add("phone", phone);
    o.addProperty("avatarLink", ctx + "/tempo/avatar.png");
    // the profile card's cover photo: the user's default cover (the client always draws one)
    o.addProperty("opaqueCoverId", "cover-" + u.username);
    o.addProperty("followerLink", "api/tempo/people/" + u.username + "/follow");
    o.add("followInformation", follow(u.followers));
    o.addProperty("userVisible", true);
    o.addProperty("active", true);
    int kudos = 0;
    for (TempoStore.Entry e : STORE.entries) {
      if ("kudos".equals(e.category) && e.recipientUsers.contains(u.username)) {
        kudos++;
      }
    }
    o.addProperty("kudosCount", kudos);
    return o;
  }

  private static JsonObject follow(java.util.Set<String> followers) {
    JsonObject o = new JsonObject();
    o.addProperty("following", followers.contains(TempoStore.ME));
    o.addProperty("followerCount", followers.size());
    return o;
  }

  /** The people pickers of the social box: users for kudos and tasks, users and groups for messages. */
  private static void suggestLinks(JsonArray links) {
    links.add(link("suggested-recipients", "api/tempo/suggest/all?q=", "Recipients"));
    links.add(link("suggested-kudos-recipients", "api/tempo/suggest/users?q=", "Recipients"));
    links.add(link("suggested-tasks-recipients", "api/tempo/suggest/users?q=", "Recipients"));
  }

  private JsonArray broadcastTargets(String ctx) {
    JsonArray a = new JsonArray();
    for (TempoStore.Group g : STORE.groups.values()) {
      JsonObject o = new JsonObject();
      o.addProperty("name", g.name);
      o.addProperty("iri", "api/tempo/iri/group/" + g.id);
      a.add(o);
    }
    return a;
  }

  private static TempoStore.User user(String username) {
    TempoStore.User u = STORE.users.get(username);
    if (u == null) {
      throw new IllegalArgumentException("No user " + username);
    }
    return u;
  }

  private static TempoStore.Record record(String id) {
    for (TempoStore.Record r : STORE.records) {
      if (r.id.equals(id)) {
        return r;
      }
    }
    throw new IllegalArgumentException("No record " + id);
  }

  private static void branding(HttpServletResponse resp) throws IOException {
    JsonObject o = new JsonObject();
    o.addProperty("#t", "CustomBranding");
    o.addProperty("color1", "#1d659c");
    o.addProperty("color2", "#ffffff");
    o.addProperty("color3", "#f5f5f5");
    o.addProperty("color4", "#333333");
    o.addProperty("accentColor", "#1d659c");
    o.addProperty("wallpaperColor", "#f0f0f0");
    o.addProperty("logoAltText", "Tempo");
    o.addProperty("highContrastEnabled", "false");
    write(resp, o);
  }

  // ---------------------------------------------------------------- feed building

  /** A feed with the menu links, the selected menu item and the given links and entries. */
  private JsonObject feed(String ctx, String menu, String title, JsonArray links, JsonArray entries) {
    JsonObject feed = new JsonObject();
    feed.addProperty("title", title);
    feed.addProperty("logo", ctx + "/tempo/logo.png");
    JsonArray all = new JsonArray();
    for (String[] m : MENU) {
      JsonObject l = link("menu-" + m[0], ctx + "/tempo/" + m[0], m[1]);
      if ("tasks".equals(m[0])) {
        l.addProperty("extension", String.valueOf(STORE.myTaskCount()));
      }
      all.add(l);
    }
    all.add(link("selected-menu-item", ctx + "/tempo/" + menu, "menu-" + menu));
    all.add(link("avatar", ctx + "/tempo/avatar.png", "Me"));
    all.add(link("user-record", "api/tempo/records/item/" + TempoStore.ME + "/view/summary",
        "Me"));
    all.addAll(links);
    feed.add("links", all);
    feed.add("entries", entries);
    return feed;
  }

  private static JsonArray tabs(String ctx, String menu, String[][] tabs) {
    JsonArray links = new JsonArray();
    for (String[] t : tabs) {
      links.add(link("filter-" + menu + "-" + t[0], "api/tempo/" + menu + "/" + t[0], t[1]));
    }
    return links;
  }

  private static JsonObject link(String rel, String href, String title) {
    JsonObject l = new JsonObject();
    l.addProperty("@rel", rel);
    l.addProperty("@href", href);
    l.addProperty("@title", title);
    return l;
  }

  private static JsonObject category(String scheme, String term, String label) {
    JsonObject c = new JsonObject();
    c.addProperty("scheme", scheme);
    c.addProperty("term", term);
    if (label != null) {
      c.addProperty("label", label);
    }
    return c;
  }

  private static JsonObject extension(String name, String value) {
    JsonObject e = new JsonObject();
    e.addProperty("@name", name);
    e.add("value", new JsonPrimitive(value));
    return e;
  }

  private static JsonObject textObject(String text) {
    JsonObject o = new JsonObject();
    o.addProperty("#text", text);
    return o;
  }

  private static String date(long millis) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    f.setTimeZone(TimeZone.getTimeZone("UTC"));
    return f.format(new Date(millis));
  }

  // ---------------------------------------------------------------- Atom XML posts

  private static Element parse(String xml) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
      return doc.getDocumentElement();
    } catch (Exception e) {
      throw new IllegalArgumentException("Not an Atom entry: " + e.getMessage());
    }
  }

  private static String text(Element entry, String name) {
    NodeList nodes = entry.getElementsByTagNameNS("*", name);
    return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
  }

  private static String first(Element entry, String name, String attribute) {
    NodeList nodes = entry.getElementsByTagNameNS("*", name);
    return nodes.getLength() == 0 ? null : ((Element) nodes.item(0)).getAttribute(attribute);
  }

  private static boolean hasLink(Element entry, String rel) {
    NodeList links = entry.getElementsByTagNameNS("*", "link");
    for (int i = 0; i < links.getLength(); i++) {
      if (rel.equals(((Element) links.item(i)).getAttribute("rel"))) {
        return true;
      }
    }
    return false;
  }

  private static final Pattern USER_IRI = Pattern.compile(".*(?:/iri/user/|^urn:talsatra:tempo:user:)([^/?]+)$");
  private static final Pattern GROUP_IRI = Pattern.compile(".*(?:/iri/group/|^urn:talsatra:tempo:group:)([0-9]+)$");

  /** The users and groups of the entry's links with the given rels. */
  private static void readActors(Element entry, String userRel, String groupRel, List<String> users, List<Long> groups) {
    NodeList links = entry.getElementsByTagNameNS("*", "link");
    for (int i = 0; i < links.getLength(); i++) {
      Element l = (Element) links.item(i);
      String rel = l.getAttribute("rel");
      String href = l.getAttribute("href");
      Matcher user = USER_IRI.matcher(href);
      Matcher group = GROUP_IRI.matcher(href);
      if (rel.equals(userRel) && user.matches() && STORE.users.containsKey(user.group(1))
          && !users.contains(user.group(1))) {
        users.add(user.group(1));
      } else if (rel.equals(groupRel) && group.matches() && STORE.groups.containsKey(Long.valueOf(group.group(1)))
          && !groups.contains(Long.valueOf(group.group(1)))) {
        groups.add(Long.valueOf(group.group(1)));
      }
    }
  }

  /** Attachment links name files uploaded before; each becomes a link to the file. */
  private static void readAttachments(Element entry, TempoStore.Entry e) {
    NodeList links = entry.getElementsByTagNameNS("*", "link");
    for (int i = 0; i < links.getLength(); i++) {
      Element l = (Element) links.item(i);
      if (l.getAttribute("rel").startsWith("attachment")) {
        String[] upload = STORE.uploads.get(l.getAttribute("href").replaceFirst(".*/", ""));
        if (upload != null) {
          e.attachments.add(upload);
        }
      }
    }
  }

  // ---------------------------------------------------------------- HTTP

  private static String body(HttpServletRequest req) throws IOException {
    try (InputStream in = req.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }

  private static void write(HttpServletResponse resp, com.google.gson.JsonElement json) throws IOException {
    resp.setContentType("application/json;charset=UTF-8");
    resp.getWriter().write(json.toString());
  }

  private static void text(HttpServletResponse resp, String text) throws IOException {
    resp.setContentType("text/plain;charset=UTF-8");
    resp.getWriter().write(text);
  }

  private static void notFound(HttpServletResponse resp, String what) throws IOException {
    JsonObject header = new JsonObject();
    header.addProperty("code", "APNX-1-4001-000");
    header.addProperty("message", "Not found: " + what);
    resp.setHeader("talsatraError", header.toString());
    error(resp, HttpServletResponse.SC_NOT_FOUND, "APNX-1-4001-000", "Not found: " + what);
  }

  /** An error answer with a Talsatra JSON error body (error code, title, message). */
  private static void error(HttpServletResponse resp, int status, String code, String message) throws IOException {
    JsonObject o = new JsonObject();
    o.addProperty("error", code);
    o.addProperty("title", "Error");
    o.addProperty("message", message);
    resp.setStatus(status);
    write(resp, o);
  }
}
