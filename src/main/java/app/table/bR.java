package app.table;

interface bR {
}
