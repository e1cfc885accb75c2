package app.table;

interface bQ {
}
