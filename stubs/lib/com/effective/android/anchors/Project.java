// Stand-in for Anchors' com.effective.android.anchors.Project: the set of start-up tasks, each made
// by the factory from its id.
package com.effective.android.anchors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Project {

    private final String name;
    private final List<Task> tasks;

    private Project(String name, List<Task> tasks) {
        this.name = name;
        this.tasks = Collections.unmodifiableList(tasks);
    }

    public String getName() {
        return name;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public static class TaskFactory {

        private final TaskCreator creator;

        public TaskFactory(TaskCreator creator) {
            this.creator = creator;
        }

        public Task getTask(String taskId) {
            return creator.createTask(taskId);
        }
    }

    public static class Builder {

        private final String name;
        private final TaskFactory factory;
        private final List<Task> tasks = new ArrayList<>();

        public Builder(String name, TaskFactory factory) {
            this.name = name;
            this.factory = factory;
        }

        /**
         * Only appends the task. This builder has no dependOn, unlike the Anchors builder, which
         * can make the task just added wait for others.
         */
        public Builder add(String taskId) {
            tasks.add(factory.getTask(taskId));
            return this;
        }

        public Project build() {
            return new Project(name, new ArrayList<>(tasks));
        }
    }
}
