// Stand-in for the Tempo server's state (a host program, not part of this code): the news entries,
// comments, tasks, actions, records, reports, news feeds and user settings that the Tempo feeds are
// computed from, kept in memory.
package com.torneno.stubs.tempo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class TempoStore {

  static final String ME = "admin";

  static final class User {
    final String username;
    final String firstName;
    final String lastName;
    final Set<String> followers = new LinkedHashSet<>();

    User(String username, String firstName, String lastName) {
      this.username = username;
      this.firstName = firstName;
      this.lastName = lastName;
    }

    String displayName() {
      return firstName + " " + lastName;
    }
  }

  static final class Group {
    final long id;
    final String name;
    final Set<String> members = new LinkedHashSet<>();

    Group(long id, String name) {
      this.id = id;
      this.name = name;
    }
  }

  /** A news entry: a top entry (message, post, kudos, social task, event, task) or a comment on one. */
  static final class Entry {
    final String id;
    String category;
    final String author;
    final String content;
    final long published;
    final List<String> recipientUsers = new ArrayList<>();
    final List<Long> recipientGroups = new ArrayList<>();
    final List<String> participantUsers = new ArrayList<>();
    final List<Long> participantGroups = new ArrayList<>();
    final List<Entry> comments = new ArrayList<>();
    final Set<String> starredBy = new LinkedHashSet<>();
    final List<String[]> attachments = new ArrayList<>();
    boolean locked;
    boolean closed;
    Long taskId;
    Long feedId;
    /** the record this entry is about (its record tag), or null */
    String recordId;
    /** a business event's action (the title of its take-action link), or null */
    String action;
    /** a business event's data: label to value (a String or a Long), shown by More info */
    final Map<String, Object> eventData = new LinkedHashMap<>();

    Entry(String id, String category, String author, String content, long published) {
      this.id = id;
      this.category = category;
      this.author = author;
      this.content = content;
      this.published = published;
    }
  }

  static final class Task {
    final long id;
    final String name;
    final String description;
    final String sender;
    String assigneeUser;
    Long assigneeGroup;
    String status = "assigned";
    final long created;
    final Map<String, String> values = new LinkedHashMap<>();
    final List<String> fields = new ArrayList<>();

    Task(long id, String name, String description, String sender, long created) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.sender = sender;
      this.created = created;
    }
  }

  static final class Action {
    final String uuid;
    final long processModelId;
    final String label;
    final String description;
    final List<String> fields = new ArrayList<>();

    Action(String uuid, long processModelId, String label, String description) {
      this.uuid = uuid;
      this.processModelId = processModelId;
      this.label = label;
      this.description = description;
    }
  }

  static final class Application {
    final String uuid;
    final String name;
    final List<Action> actions = new ArrayList<>();

    Application(String uuid, String name) {
      this.uuid = uuid;
      this.name = name;
    }
  }

  static final class NewsFeed {
    final long id;
    final String application;
    final String name;
    final String description;

    NewsFeed(long id, String application, String name, String description) {
      this.id = id;
      this.application = application;
      this.name = name;
      this.description = description;
    }
  }

  static final class Report {
    final String urlStub;
    final String name;
    final String description;

    Report(String urlStub, String name, String description) {
      this.urlStub = urlStub;
      this.name = name;
      this.description = description;
    }
  }

  static final class Record {
    final String id;
    final String type;
    final String name;
    final String description;
    final Set<String> followers = new LinkedHashSet<>();

    Record(String id, String type, String name, String description) {
      this.id = id;
      this.type = type;
      this.name = name;
      this.description = description;
    }
  }

  final Map<String, User> users = new LinkedHashMap<>();
  final Map<Long, Group> groups = new LinkedHashMap<>();
  final List<Entry> entries = new ArrayList<>();
  final Map<Long, Task> tasks = new LinkedHashMap<>();
  final List<Application> applications = new ArrayList<>();
  final Set<String> starredActions = new LinkedHashSet<>();
  final Map<Long, NewsFeed> newsFeeds = new LinkedHashMap<>();
  /** Feed id to subscription type (OPT_IN_PERSONALIZED or OPT_OUT) of the current user. */
  final Map<Long, String> subscriptions = new LinkedHashMap<>();
  final List<Report> reports = new ArrayList<>();
  final List<Record> records = new ArrayList<>();
  final Map<String, String> settings = new LinkedHashMap<>();
  /** Uploaded files by opaque id: name, href, details; and their bytes. */
  final Map<String, String[]> uploads = new LinkedHashMap<>();
  final Map<String, byte[]> contents = new LinkedHashMap<>();
  private final AtomicLong ids = new AtomicLong(1);

  TempoStore(long now) {
    addUser(ME, "Ada", "Admin");
    addUser("jdoe", "John", "Doe");
    addUser("msmith", "Mary", "Smith");
    Group sales = new Group(1, "Sales");
    sales.members.add(ME);
    sales.members.add("jdoe");
    groups.put(sales.id, sales);

    NewsFeed orders = new NewsFeed(1, "Orders", "New orders", "An entry for each order placed");
    newsFeeds.put(orders.id, orders);
    Entry event = new Entry("e-" + nextId(), "business-event", "jdoe", "Order 1001 was placed by ACME Corp.",
        now - 3_600_000);
    event.feedId = orders.id;
    event.recordId = "r-1";
    event.action = "Confirm the order";
    event.eventData.put("Order number", 1001L);
    event.eventData.put("Customer", "ACME Corp.");
    event.eventData.put("Items", 3L);
    event.eventData.put("Amount", "2,400.00 USD");
    entries.add(event);
    entries.add(new Entry("e-" + nextId(), "post", "msmith", "Welcome to the new Tempo!", now - 7_200_000));

    Task approve = new Task(nextId(), "Approve order 1001", "Check the order and approve it.", "jdoe", now - 1_800_000);
    approve.assigneeGroup = sales.id;
    approve.fields.add("Comment");
    approve.fields.add("Approved amount");
    tasks.put(approve.id, approve);
    Task review = new Task(nextId(), "Review contract", "Read the ACME contract.", "msmith", now - 600_000);
    review.assigneeUser = ME;
    review.fields.add("Notes");
    tasks.put(review.id, review);
    for (Task t : tasks.values()) {
      Entry e = new Entry("t-" + t.id, "task", t.sender, t.name, t.created);
      e.taskId = t.id;
      entries.add(e);
    }

    Application expenses = new Application("app-expenses", "Expenses");
    Action submit = new Action("act-submit-expense", 11, "Submit expense", "Ask to be paid back for an expense");
    submit.fields.add("Amount");
    submit.fields.add("Reason");
    expenses.actions.add(submit);
    Action leave = new Action("act-request-leave", 12, "Request leave", "Ask for days off");
    leave.fields.add("From");
    leave.fields.add("To");
    expenses.actions.add(leave);
    applications.add(expenses);

    reports.add(new Report("open-tasks", "Open tasks", "Tasks not yet completed, by assignee"));
    reports.add(new Report("orders", "Orders", "Orders placed this month"));
    records.add(new Record("r-1", "customers", "ACME Corp.", "Customer since 2020"));
    records.add(new Record("r-2", "customers", "Globex", "Customer since 2022"));
    // each user has a user record (type "users", id the username): a profile opens it
    for (User u : users.values()) {
      records.add(new Record(u.username, "users", u.displayName(), u.username + "@example.com"));
    }

    settings.put("locale", "en_US");
    settings.put("timeZone", "UTC");
    settings.put("emailNotifications", "true");
    settings.put("password", "admin");
  }

  private void addUser(String username, String first, String last) {
    users.put(username, new User(username, first, last));
  }

  long nextId() {
    return ids.getAndIncrement();
  }

  Entry entry(String id) {
    for (Entry e : entries) {
      if (e.id.equals(id)) {
        return e;
      }
      for (Entry c : e.comments) {
        if (c.id.equals(id)) {
          return c;
        }
      }
    }
    return null;
  }

  Entry parentOf(Entry comment) {
    for (Entry e : entries) {
      if (e.comments.contains(comment)) {
        return e;
      }
    }
    return null;
  }

  Action action(String uuid) {
    for (Application app : applications) {
      for (Action a : app.actions) {
        if (a.uuid.equals(uuid)) {
          return a;
        }
      }
    }
    return null;
  }

  /** Whether the task waits for the current user: assigned to them, or to one of their groups and not yet accepted. */
  boolean isMine(Task t) {
    if ("completed".equals(t.status)) {
      return false;
    }
    return ME.equals(t.assigneeUser) || (t.assigneeUser == null && t.assigneeGroup != null
        && groups.get(t.assigneeGroup).members.contains(ME));
  }

  int myTaskCount() {
    int n = 0;
    for (Task t : tasks.values()) {
      if (isMine(t)) {
        n++;
      }
    }
    for (Entry e : entries) {
      if ("social-task".equals(e.category) && !e.closed && e.recipientUsers.contains(ME)) {
        n++;
      }
    }
    return n;
  }
}
